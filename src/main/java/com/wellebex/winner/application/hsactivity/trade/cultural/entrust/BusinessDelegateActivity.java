/*
 * Runs an entrust page where one product can get a buy order (prop MB0) and a sell order (prop
 * MS0) in a single submission, both on exchange type O1. queryStockHolding sends a user-code
 * query, and handleAccountResponse takes the last row's user code and asks for the MB,MS protocol
 * list. checkStockCode requests a buyable amount and submitOrder a sellable amount. handleResponse
 * writes replies with ids 13001 and 13008 into inputPanel. submitEntrust sends the buy order first
 * and parks the sell order in pendingSellOrder, which submitDeferredOrder sends later.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.entrust.ProtocolEntrustPacket;
import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;
import com.wellebex.sdk.core.packet.base.trade.query.BuyableAmountQuery;
import com.wellebex.sdk.comm.packet.biz.trade.query.SellableAmountQuery;
import com.wellebex.sdk.core.packet.base.trade.query.UserCodeQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BusinessEntrustActivity;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class BusinessDelegateActivity extends BusinessEntrustActivity {
    /**
     * Confirmation text built by submitEntrust, one block per valid side. It is passed with the
     * first order to sendOrderRequest.
     */
    private String orderSummary = null;
    /**
     * Sell packet waiting while its buy order goes out first. It is null when nothing is left to
     * send, and cleared once submitDeferredOrder sends it.
     */
    EntrustPacket pendingSellOrder = null;
    /**
     * Set by a failed check on either side, so one bad side stops both orders even when the other
     * side is complete.
     */
    private boolean validationFailed = false;

    @Override
    protected final void queryStockHolding() {
        // 13016 is the id SelectedTransactionsActivity also checks for its user-code reply.
        this.queryFunctionId = 13016;
        TradeRequestSender.send(new UserCodeQuery(), this.tradeHandler, true);
    }

    /**
     * Receives the reply to submitOrder's sellable-amount request. The other requests here reply
     * to tradeHandler.
     */
    protected TradeResponseHandler quotaCallback = new DelegateMessageHandler(this);

    @Override
    protected final boolean handleResponse(ResponseMessage response) {
        boolean consumed = false;
        // Sellable amount: with no rows the holding shows 0. Otherwise the last row counts, so
        // with three rows index 2 is read. Only this branch reports the reply as consumed.
        if (13008 == response.getFunctionId()) {
            SellableAmountQuery holdingResponse = new SellableAmountQuery(response.getData());
            holdingResponse.getErrorNo();
            if (holdingResponse.getRowCount() <= 0) {
                this.inputPanel.setHoldingQuantity("0");
            } else {
                holdingResponse.setIndex(holdingResponse.getRowCount() - 1);
                this.inputPanel.setHoldingQuantity(holdingResponse.getEnableAmount());
            }
            consumed = true;
        } else if (13001 == response.getFunctionId()) {
            BuyableAmountQuery quoteResponse = new BuyableAmountQuery(response.getData());
            // An empty or "0" error number means success. On error the reply's error info is shown
            // if present, and the input fields are cleared.
            if (StringUtils.isEmpty(quoteResponse.getErrorNo()) || "0".equals(quoteResponse.getErrorNo())) {
                this.inputPanel.setAvailableAmount(quoteResponse.getEnableAmount());
                this.inputPanel.refreshView();
            } else {
                if (!StringUtils.isEmpty(quoteResponse.getErrorInfo())) {
                    StringUtils.showToast(quoteResponse.getErrorInfo());
                }
                this.inputPanel.resetFields();
            }
        }
        // The 13001 branch and any other id return false, even after handling.
        return consumed;
    }

    /** The code only: submitEntrust checks the price and amount of each side, and either side may stay empty. */
    @Override
    protected final boolean validateInput() {
        if (this.stock == null || StringUtils.isEmpty(this.inputPanel.getStockCode())) {
            StringUtils.showToast("请输入证券代码!");
            return false;
        }
        return true;
    }

    @Override
    protected final void submitEntrust() {
        // Declared ahead of both checks because the final step needs the sell packet alongside the
        // buy packet.
        EntrustPacket sellOrder = null;
        if (validateInput()) {
            // State from an earlier submission is cleared, so old summary text or a stale pending
            // sell order cannot carry over.
            this.validationFailed = false;
            this.orderSummary = "";
            this.pendingSellOrder = null;
            String buyPrice = this.inputPanel.getPrice();
            String buyQuantity = this.inputPanel.getAmount();
            EntrustPacket buyOrder;
            // A buy price that is null, empty or "0" means the buy side is unused. It is an error
            // only if a buy quantity other than "0" was still entered.
            if (buyPrice == null || "0".equals(buyPrice) || "".equals(buyPrice)) {
                if (!(StringUtils.isBlank(buyQuantity) || buyQuantity.equals("0"))) {
                    this.validationFailed = true;
                    StringUtils.showToast("买入价格不能为空");
                }
                buyOrder = null;
            } else {
                String maxBuyQty = this.inputPanel.getAvailableAmount();
                // With a price set, the quantity must be nonzero and no larger than the available
                // amount, compared as doubles. For example, quantity "500" against available "300"
                // is refused.
                if (buyQuantity == null || buyQuantity.equals("") || buyQuantity.equals("0")) {
                    this.validationFailed = true;
                    StringUtils.showToast("买入数量不正确");
                    buyOrder = null;
                } else if (Double.parseDouble(buyQuantity) > Double.parseDouble(maxBuyQty)) {
                    this.validationFailed = true;
                    StringUtils.showToast("没有那么多可买的数量");
                    buyOrder = null;
                } else {
                    buyOrder = new ProtocolEntrustPacket();
                    buyOrder.setExchangeType("O1");
                    buyOrder.setStockCode(this.inputPanel.getStockCode());
                    buyOrder.setEntrustAmount(buyQuantity);
                    buyOrder.setEntrustPrice(buyPrice);
                    buyOrder.setStockAccount(this.inputPanel.getStockAccount());
                    buyOrder.setEntrustProp("MB0");
                    // The block lists direction, code, name, price and quantity, one per line,
                    // with CRLF endings.
                    StringBuffer summaryLines = new StringBuffer().append("买卖方向: 买入\r\n").append("股份代码: " + this.inputPanel.getStockCode() + "\r\n").append("股份名称: " + this.inputPanel.getStockName() + "\r\n").append("下单价格: " + buyPrice + "\r\n").append("买入数量: " + buyQuantity + "\r\n");
                    this.orderSummary += summaryLines.toString();
                }
            }
            String sellPrice = this.inputPanel.getSellPrice();
            String sellQuantity = this.inputPanel.getSellQuantity();
            // The sell side follows the buy side's rules, using the sell price, the sell quantity
            // and the sellable quantity.
            if (sellPrice == null || "0".equals(sellPrice) || "".equals(sellPrice)) {
                if (!(StringUtils.isBlank(sellQuantity) || sellQuantity.equals("0"))) {
                    this.validationFailed = true;
                    StringUtils.showToast("卖出价格不能为空");
                }
            } else {
                String maxSellQty = this.inputPanel.getSellableQuantity();
                if (sellQuantity == null || sellQuantity.equals("") || sellQuantity.equals("0")) {
                    this.validationFailed = true;
                    StringUtils.showToast("卖出数量不正确");
                } else if (Double.parseDouble(sellQuantity) > Double.parseDouble(maxSellQty)) {
                    this.validationFailed = true;
                    StringUtils.showToast("没有那么多可卖的数量");
                } else {
                    sellOrder = new ProtocolEntrustPacket();
                    sellOrder.setExchangeType("O1");
                    sellOrder.setStockCode(this.inputPanel.getStockCode());
                    sellOrder.setEntrustAmount(sellQuantity);
                    sellOrder.setEntrustPrice(sellPrice);
                    sellOrder.setStockAccount(this.inputPanel.getStockAccount());
                    sellOrder.setEntrustProp("MS0");
                    StringBuffer sellSummary = new StringBuffer();
                    // A blank line separates the sell block from a buy block, only when a buy
                    // block was written.
                    if (!this.orderSummary.equals("")) {
                        sellSummary.append("\r\n\r\n");
                    }
                    sellSummary.append("买卖方向: 卖出\r\n").append("股份代码: " + this.inputPanel.getStockCode() + "\r\n").append("股份名称: " + this.inputPanel.getStockName() + "\r\n").append("下单价格: " + sellPrice + "\r\n").append("卖出数量: " + sellQuantity + "\r\n");
                    this.orderSummary += sellSummary.toString();
                }
            }
            // Nothing is sent if any check failed, since its toast was already shown. If neither
            // side was filled, a general prompt asks for complete details.
            if (this.validationFailed || buyOrder == null && sellOrder == null) {
                if (!this.validationFailed) {
                    StringUtils.showToast("请把交易信息填写完整");
                }
            } else {
                // The order submission is recorded under id 13019 before sending.
                this.submitFunctionId = 13019;
                if (buyOrder != null) {
                    // the sell order is sent once the buy order has been handled
                    sendOrderRequest(buyOrder, this.orderSummary);
                    // Stored only after the buy order is sent. With a buy-only submission this is
                    // null, so submitDeferredOrder has nothing to send.
                    this.pendingSellOrder = sellOrder;
                    return;
                }
                // Reached only without a buy order, so the sell order goes out at once with its
                // summary.
                sendOrderRequest(sellOrder, this.orderSummary);
            }
        }
    }

    @Override
    protected final void submitOrder(String businessType) {
        // The businessType argument is not used. The sellable amount is requested for the current
        // code and account, with prop MS0 on exchange type O1.
        SellableAmountQuery request = new SellableAmountQuery();
        request.setExchangeType("O1");
        request.setParam("entrust_prop", "MS0");
        request.setStockCode(this.inputPanel.getStockCode());
        request.setStockAccount(this.inputPanel.getStockAccount());
        TradeRequestSender.send(request, this.quotaCallback, false);
    }

    @Override
    protected final void onCodeCleared(String priceObject) {
    }

    @Override
    protected final void showEntrustResult(ResponseMessage response) {
        dismissProgressDialog();
        TradeResultPacket tradeResponse = new TradeResultPacket(response.getData());
        String title = "委托失败！";
        // Success means an empty or "0" error number: the form is reset and the entrust number is
        // appended when the reply has one. On failure, the reply's error info replaces the default
        // title when present.
        if (StringUtils.isEmpty(tradeResponse.getErrorNo()) || "0".equals(tradeResponse.getErrorNo())) {
            resetEntrust(true);
            title = "委托提交成功！";
            String entrustNo = tradeResponse.getValue("entrust_no");
            if (!StringUtils.isEmpty(entrustNo)) {
                title = title + " 委托号：" + entrustNo;
            }
        } else if (!StringUtils.isEmpty(tradeResponse.getErrorInfo())) {
            title = tradeResponse.getErrorInfo();
        }
        StringUtils.showAlert(this, title, new BusinessDelegateConfirmListener(this));
    }

    @Override
    public final void showOrderSummary(String message) {
        // A null message shows no dialog.
        if (message != null) {
            StringUtils.showAlert(this, message, new BusinessDelegateSubmitListener(this));
        }
    }

    @Override
    protected final void checkStockCode(String priceObject) {
        // Without a selected stock nothing is requested. A missing shareholder account only shows
        // a toast.
        if (this.stock != null) {
            String code = this.inputPanel.getStockAccount();
            if (code == null || code.length() <= 0) {
                StringUtils.showToast("股东代码不存在!");
                return;
            }
            String market = this.inputPanel.getEntrustProperty();
            // With no entrust property or the limit-price property, a numeric price is required.
            // Any other property sends the price "1".
            if (StringUtils.isEmpty(market) || EntrustConstants.LIMIT_PRICE_PROP.equals(market)) {
                if (StringUtils.isEmpty(priceObject) || !StringUtils.isNumber(priceObject)) {
                    return;
                }
                EntrustConstants.LIMIT_PRICE_PROP.toString();
            } else {
                priceObject = "1";
            }
            // The buyable amount is requested with prop MB0 for the selected stock, and the reply
            // goes to tradeHandler.
            BuyableAmountQuery request = new BuyableAmountQuery();
            request.setStockAccount(code);
            request.setExchangeType("O1");
            request.setStockCode(this.stock.getCode());
            request.setEntrustPrice(priceObject);
            request.setEntrustProp("MB0");
            TradeRequestSender.send(request, this.tradeHandler, false);
        }
    }

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        // The layout is set first, then the base setup runs. inputPanel is touched only after
        // super.onCreateActivity.
        setContentView(R.layout.trade_business_entrust_activity);
        super.onCreateActivity(savedInstanceState);
        setTradeDirection(1, "卖出");
        this.inputPanel.resetFields();
        setPageTitle("委托");
        this.inputPanel.setCodeLabel("股份代码");
        this.inputPanel.setNameLabel("股份名称");
    }

    @Override
    public final void submitDeferredOrder() {
        // Sends the parked sell order once and clears it, so repeated calls send nothing more.
        if (this.pendingSellOrder != null) {
            this.submitFunctionId = 13019;
            TradeRequestSender.send(this.pendingSellOrder, this.tradeHandler, false);
            this.pendingSellOrder = null;
        }
    }

    @Override
    protected final void handleAccountResponse(ResponseMessage response) {
        UserCodeQuery request = new UserCodeQuery(response.getData());
        request.getUserCode();
        // With no rows, the reply's error info is shown. Otherwise the last row's user code
        // becomes yhdm in a protocol list request for trans types MB,MS on exchange type 2, under
        // list id 6177.
        if (request.getRowCount() <= 0) {
            StringUtils.showToast(request.getErrorInfo());
        } else {
            request.setIndex(request.getRowCount() - 1);
            this.listFunctionId = 6177;
            ProtocolListQuery holdingRequest = new ProtocolListQuery();
            holdingRequest.setExchangeType("2");
            holdingRequest.setTransType("MB,MS");
            holdingRequest.setStockAccount(this.inputPanel.getStockAccount());
            holdingRequest.setParam("yhdm", request.getUserCode());
            TradeRequestSender.send(holdingRequest, this.tradeHandler, true);
        }
        // The base handling runs in both cases.
        super.handleAccountResponse(response);
    }
}
