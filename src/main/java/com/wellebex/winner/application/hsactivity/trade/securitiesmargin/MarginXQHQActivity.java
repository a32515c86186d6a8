/*
 * Repays borrowed securities with shares already held. Three queries feed the view through
 * handleResponse. queryStockAccounts sends function 706, and handleFundResponse lists the open
 * contract numbers from its reply. onStockSelected sends a RepaymentRequest in auto mode, and the
 * 722 reply shows contract info. submitOrder sends a ContractQueryRequest, and the 701 reply sets
 * the repayable amount. submitEntrust then builds a SellEntrustRequest, adding the chosen contract
 * only in custom mode, and hands it to confirmEntrust. initEntrustPage must run before the rest,
 * because it assigns the entrustView field that all the methods use.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.sdk.common.packet.biz.trade.ContractQueryRequest;
import com.wellebex.sdk.common.packet.biz.trade.RepaymentRequest;
import com.wellebex.sdk.common.packet.biz.trade.SellEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class MarginXQHQActivity extends SellEntrustActivity {
    /**
     * Hides the parent's entrustView field with a typed reference. It stays null until
     * initEntrustPage assigns it after super.initEntrustPage, and parent code reads its own field,
     * not this one.
     */
    TradeMarginEntrustView entrustView;

    @Override
    protected final void queryStockAccounts() {
        // Function 706 with money type "0". handleResponse does not consume its reply, but passes
        // it to handleFundResponse to fill the contract list.
        QueryPacket queryPacket = new QueryPacket(112, 706);
        queryPacket.setParameter("money_type", "0");
        TradeRequestSender.sendRequest((RequestPacket) queryPacket, (Handler) this.tradeHandler, "04");
    }

    @Override
    protected final void submitEntrust() {
        if (validateInput()) {
            SellEntrustRequest sellEntrustRequest = new SellEntrustRequest();
            sellEntrustRequest.setStockAccount(this.entrustView.getStockAccount());
            sellEntrustRequest.setStockCode(this.entrustView.getStockCode());
            sellEntrustRequest.setExchangeType(this.entrustView.getExchangeType());
            sellEntrustRequest.setAmount(this.entrustView.getAmount());
            // The linked account is looked up on the current account by exchange type and stock
            // account.
            sellEntrustRequest.setLinkedAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getLinkedAccount(this.entrustView.getExchangeType(), this.entrustView.getStockAccount()));
            // In auto mode no contract number is sent; in custom mode the one picked in the
            // selector goes with the order.
            if (!this.entrustView.isAutoRepay()) {
                sellEntrustRequest.setContractNo(this.entrustView.getSelectedContractNo());
            }
            // Goes to confirmEntrust rather than sendEntrust, unlike the buy pages here.
            confirmEntrust(sellEntrustRequest);
        }
    }

    @Override
    public final void refreshView() {
        // The selector is shown only in custom mode.
        if (!this.entrustView.isAutoRepay()) {
            this.entrustView.showContractSelector();
        }
    }

    @Override
    public final void initEntrustPage(Bundle bundle) {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_margin_marketbuy_activity);
        super.initEntrustPage(bundle);
        // Cleared after the parent's setup, so it overrides the parent's value.
        this.needPrice = false;
        this.entrustView = (TradeMarginEntrustView) super.entrustView;
        this.entrustView.initViews();
        this.entrustView.setAmountLabel("应还数量");
        this.entrustView.setExtraViewVisibility(8);
        // The repay mode picker appears only when flag 3 is on. It is cleared before the auto mode
        // and then the custom mode are added, so the list holds exactly those two, in that order.
        if (StringUtils.isFlagEnabled(3)) {
            this.entrustView.setRepayModeVisible(true);
            this.entrustView.clearRepayModes();
            this.entrustView.addRepayMode(getResources().getString(com.wellebex.stockwinner.shybk.R.string.rr_huan_quan_fang_shi_auto));
            this.entrustView.addRepayMode(getResources().getString(com.wellebex.stockwinner.shybk.R.string.rr_huan_quan_fang_shi_custom));
        }
        // Contract info starts hidden; the 722 reply in handleResponse shows it when it has text.
        this.entrustView.setContractVisible(false);
        this.entrustView.resetContractView();
        this.entrustView.setAvailableLabel("可还数量");
        this.entrustFunctionId = 708;
        // Mode changes go to a QuoteWatcher built on this page.
        this.entrustView.setOnModeChangeListener(new QuoteWatcher(this));
        this.entrustView.setBusinessType("rq");
        this.entrustView.submitButton.setText("还券");
    }

    @Override
    protected final void onStockSelected(StockInfo stockInfo) {
        super.onStockSelected(stockInfo);
        // Only auto mode asks for contract info when a stock is picked; custom mode sends nothing
        // here.
        if (this.entrustView.isAutoRepay()) {
            RepaymentRequest repaymentRequest = new RepaymentRequest();
            repaymentRequest.setMoneyType("0");
            repaymentRequest.setExchangeType(this.entrustView.getExchangeType());
            repaymentRequest.setStockAccount(this.entrustView.getStockAccount());
            repaymentRequest.setStockCode(stockInfo.getCode());
            TradeRequestSender.sendRequest(repaymentRequest, this.tradeHandler, false);
        }
    }

    @Override
    protected final boolean handleResponse(ResponseMessage responseMessage) {
        // Example: a 701 reply with no rows shows "0" available; with rows, only the first row's
        // enable amount is used.
        if (701 == responseMessage.getFunctionId()) {
            ContractQueryRequest contractQueryRequest = new ContractQueryRequest(responseMessage.getData());
            if (contractQueryRequest.getRowCount() <= 0) {
                this.entrustView.setAvailableAmount("0");
            } else {
                contractQueryRequest.setRowIndex(0);
                this.entrustView.setAvailableAmount(contractQueryRequest.getEnableAmount());
            }
            return true;
        } else if (722 == responseMessage.getFunctionId()) {
            // Empty contract info hides the contract area; any text shows it.
            String contractInfo = new RepaymentRequest(responseMessage.getData()).getContractInfo();
            if (StringUtils.isEmpty(contractInfo)) {
                this.entrustView.setContractVisible(false);
            } else {
                this.entrustView.setContractVisible(true);
                this.entrustView.setContractInfo(contractInfo);
            }
            return true;
        } else {
            // 706 is processed but still returns false, as every id other than 701 and 722 does.
            if (706 == responseMessage.getFunctionId()) {
                handleFundResponse(responseMessage);
            }
            return false;
        }
    }

    /** The 706 answer: the open lending contracts, whose numbers the contract selector offers. */
    private void handleFundResponse(ResponseMessage responseMessage) {
        // Rows are read by index, and any row whose compact_status is "1" is skipped. Example:
        // statuses "0", "1", "2" yield the first and third compact_id. No rows give an empty list,
        // which is still passed to setContracts.
        RequestPacket contracts = new RequestPacket(responseMessage.getData());
        java.util.List<String> numbers = new java.util.ArrayList<String>();
        for (int i = 0; i < contracts.getRowCount(); i++) {
            contracts.setRowIndex(i);
            if (!"1".equals(contracts.getString("compact_status"))) {
                numbers.add(contracts.getString("compact_id"));
            }
        }
        this.entrustView.setContracts(numbers);
    }

    @Override
    protected final void submitOrder(String str) {
        // Asks about the current stock only; handleResponse reads 701 replies as
        // ContractQueryRequest to set the available amount.
        ContractQueryRequest contractQueryRequest = new ContractQueryRequest();
        contractQueryRequest.setStockCode(this.entrustView.getStockCode());
        contractQueryRequest.setExchangeType(this.entrustView.getExchangeType());
        contractQueryRequest.setMoneyType("0");
        contractQueryRequest.setStockAccount(this.entrustView.getStockAccount());
        TradeRequestSender.sendRequest(contractQueryRequest, this.tradeHandler, false);
    }

    @Override
    protected final String parseEntrustNo(ResponseMessage responseMessage) {
        // Reads the number from getData, like the other replies on this page, not from getBody.
        return new SellEntrustRequest(responseMessage.getData()).getEntrustNo();
    }

    @Override
    public final CharSequence getPageTitle() {
        return "现券还券";
    }
}
