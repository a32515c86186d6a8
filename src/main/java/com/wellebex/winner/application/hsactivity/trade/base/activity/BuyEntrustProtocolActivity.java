/*
 * Drives the buy-order screen. It asks the trade server how much of the chosen stock can be
 * bought, and from the reply it keeps the stock's plate, delisting date, residual days and warning
 * text. sendEntrust stores each order and, when function 1-27 is on, shows a delisting or
 * risk-warning notice for plates "Z" and "S" before the order reaches the parent.
 * signRiskWarningProtocol and signRiskProtocol check agreement flags kept in AccountUtils; when a
 * flag is not set they show a signing dialog. All replies come back through handleResponse, which
 * also records signed agreements and forwards the stored order. resetStockInfo clears the plate
 * fields so the previous stock's values cannot affect the next order.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.protocol.comm.packet.biz.margin.MarginEntrustQuery;
import com.wellebex.protocol.comm.packet.biz.margin.MarginEntrustStatusQuery;
import com.wellebex.protocol.comm.packet.biz.margin.MarginProtocolSignQuery;
import com.wellebex.protocol.comm.packet.biz.trade.extended.ExtendedEntrustQuery;
import com.wellebex.protocol.comm.packet.biz.trade.stock.EntrustStatusQuery;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.protocol.comm.packet.biz.trade.stock.ProtocolSignQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.PriceFormatter;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * Buy-side screen built on EntrustProtocolActivity; it overrides the parent's sendEntrust, quote,
 * reset, response and order-query hooks and calls the parent versions to do the actual sending.
 */
public class BuyEntrustProtocolActivity extends EntrustProtocolActivity
{
    /**
     * Order last passed to sendEntrust. It is kept so the parent's sendEntrust can be called with
     * this same packet later, from the sign methods or after a 262 or 264 reply.
     */
    protected RequestPacket entrustData;
    /**
     * Serial number copied from a function 301 reply in stock-trade mode.
     */
    protected String protocolSerial;
    /**
     * Plate code of the current stock, filled by loadStockInfo. sendEntrust reacts only to "Z" and
     * "S"; resetStockInfo sets it to an empty string.
     */
    protected String stockPlate;
    /**
     * Filled from the same reply row as stockPlate and cleared with it; delistDate and warningInfo
     * go into the sendEntrust notices.
     */
    protected String delistDate, residualDays, warningInfo;

    /**
     * 加载股票信息
     *
     * @param packet
     */
    private void loadStockInfo(RequestPacket packet)
    {
        // Fields are copied only when the reply has at least one row. An empty reply keeps the
        // earlier values, which are empty after resetStockInfo.
        if (packet.getRowCount() > 0)
        {
            this.stockPlate = packet.getString("stock_plate");
            this.delistDate = packet.getString("delist_date");
            this.residualDays = packet.getString("residual_days");
            this.warningInfo = packet.getString("warning_info");
        }
    }

    /**
     * 签署风险警示协议
     */
    protected final void signRiskWarningProtocol()
    {
        // 如果已经签署风险警示协议
        if (AccountUtils.isBuyAgreementSigned(this.entrustView.getExchangeType(), this.entrustView.getStockAccount()))
            super.sendEntrust(entrustData);
        else
        {
            // A non-empty trade_forbidden_sign parameter replaces the signing dialog: the user
            // only sees that text and trading is blocked. When it is empty, the signing dialog is
            // offered instead.
            String blockMessage = "", noSignMessage = WinnerApplication.getInstance().getParamConfig().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty(noSignMessage))
            {
                // The high byte of the code type selects the config key. For any code other than
                // 0x1100 and 0x1200, blockMessage stays "" and the dialog shows no text.
                int marketNo = (0xFF00 & this.stock.getCodeType());
                if (0x1100 == marketNo)
                {
                    blockMessage = WinnerApplication.getInstance().getParamConfig().getString("special_block_sh_s");
                }
                else if (0x1200 == marketNo)
                {
                    blockMessage = WinnerApplication.getInstance().getParamConfig().getString("special_block_sz_s");
                }
                // Not cancelable, so the user has to press one of the two buttons; those listeners
                // decide whether signing goes on.
                AlertDialog dialog = new AlertDialog.Builder(BuyEntrustProtocolActivity.this).setTitle("风险警示协议签署")
                        .setCancelable(false).setNegativeButton("取消", new RiskWarningCancelListener(BuyEntrustProtocolActivity.this))
                        .setPositiveButton("确定", new RiskWarningSignListener(BuyEntrustProtocolActivity.this)).create();
                // A configured value that starts with "http" is loaded as a page in a WebView
                // placed inside the dialog; any other value is shown as plain message text.
                if (blockMessage.startsWith("http"))
                {
                    WebView webView = new WebView(BuyEntrustProtocolActivity.this);
                    webView.setWebViewClient(new RiskWarningWebViewClient(BuyEntrustProtocolActivity.this));
                    webView.loadUrl(blockMessage);
                    dialog.setView(webView);
                }
                else
                {
                    dialog.setMessage(blockMessage);
                }
                dialog.show();
            }
            else
            {
                // Trading is marked forbidden before the notice appears; the only button is the
                // hint listener.
                setTradeForbidden(true);
                AlertDialog dialog = new AlertDialog.Builder(BuyEntrustProtocolActivity.this).setTitle("协议签署提示")
                        .setMessage(noSignMessage).setPositiveButton("确定", new RiskWarningHintListener(BuyEntrustProtocolActivity.this)).create();

                dialog.show();
            }
        }

    }

    /**
     * 查询协议签署情况
     */
    protected final void requestProtocolStatus()
    {
        // Credit accounts use the margin variant. Both variants send the exchange type and stock
        // account joined by a comma, e.g. exchange "2" and account "A0001" give "2,A0001".
        if (AccountUtils.isCreditTrade())
        {
            MarginProtocolSignQuery request = new MarginProtocolSignQuery();
            request.setAccountInfo(this.entrustView.getExchangeType() + "," + this.entrustView.getStockAccount());
            TradeRequestSender.sendRequest(request, this.responseHandler, false);
        }
        else
        {
            ProtocolSignQuery request = new ProtocolSignQuery();
            request.setAccountInfo(this.entrustView.getExchangeType() + "," + this.entrustView.getStockAccount());
            TradeRequestSender.sendRequest(request, this.responseHandler, false);
        }
    }

    /**
     * 签署风险协议
     */
    protected final void signRiskProtocol()
    {
        // 如果已签署风险协议
        if (AccountUtils.isSellAgreementSigned(this.entrustView.getExchangeType(), this.entrustView.getStockAccount()))
        {
            super.sendEntrust(entrustData);
        }
        else
        {
            // Same flow as signRiskWarningProtocol, but it checks the sell-agreement flag, reads
            // the special_block_*_z keys and uses the RiskProtocol listeners.
            String blockMessage = "", noSignMessage = WinnerApplication.getInstance().getParamConfig().getString(
                    "trade_forbidden_sign");
            if (StringUtils.isEmpty(noSignMessage))
            {
                int marketNo = (0xFF00 & this.stock.getCodeType());
                if (0x1100 == marketNo)
                {
                    blockMessage = WinnerApplication.getInstance().getParamConfig().getString("special_block_sh_z");
                }
                else if (0x1200 == marketNo)
                {
                    blockMessage = WinnerApplication.getInstance().getParamConfig().getString("special_block_sz_z");
                }

                AlertDialog dialog = new AlertDialog.Builder(BuyEntrustProtocolActivity.this).setTitle("风险协议签署")
                        .setCancelable(false).setNegativeButton("取消", new RiskProtocolCancelListener(BuyEntrustProtocolActivity.this))
                        .setPositiveButton("确定", new RiskProtocolConfirmListener(BuyEntrustProtocolActivity.this)).create();
                if (blockMessage.startsWith("http"))
                {
                    WebView webView = new WebView(BuyEntrustProtocolActivity.this);
                    webView.setWebViewClient(new RiskProtocolWebViewClient(BuyEntrustProtocolActivity.this));
                    webView.loadUrl(blockMessage);
                    dialog.setView(webView);
                }
                else
                {
                    dialog.setMessage(blockMessage);
                }
                dialog.show();
            }
            else
            {
                setTradeForbidden(true);
                AlertDialog dialog = new AlertDialog.Builder(BuyEntrustProtocolActivity.this).setTitle("协议签署提示")
                        .setMessage(noSignMessage).setPositiveButton("确定", new RiskProtocolHintListener(BuyEntrustProtocolActivity.this)).create();

                dialog.show();
            }
        }

    }

    /**
     * Unlike requestProtocolStatus, each request goes through TradeRequestSender.prepareRequest
     * before it is sent. The reply comes back to handleResponse through responseHandler.
     */
    protected void queryEntrustStatus()
    {
        if (AccountUtils.isCreditTrade())
        {
            MarginEntrustStatusQuery request = new MarginEntrustStatusQuery();
            request.setAccountInfo(this.entrustView.getExchangeType() + "," + this.entrustView.getStockAccount());
            TradeRequestSender.prepareRequest(request);
            TradeRequestSender.sendRequest(request, this.responseHandler, false);
        }
        else
        {
            EntrustStatusQuery request = new EntrustStatusQuery();
            request.setAccountInfo(this.entrustView.getExchangeType() + "," + this.entrustView.getStockAccount());
            TradeRequestSender.prepareRequest(request);
            TradeRequestSender.sendRequest(request, this.responseHandler, false);
        }
    }

    @Override
    public void initEntrustPage(Bundle savedInstanceState)
    {
        // The parent setup runs first; the buy title, direction 0 and an amount unit of 100 are
        // then applied over it.
        super.initEntrustPage(savedInstanceState);
        this.entrustTitle = "委托买入";
        this.setTradeDirection(0, "买入");
        this.entrustView.setAmountUnit(100);
    }

    /**
     * 显示委托进入窗
     *
     * @param entrustData
     */
    @Override
    protected final void sendEntrust(RequestPacket entrustData)
    {
        // The order is stored before any dialog opens, so the dialog listeners and later replies
        // can send this same packet.
        this.entrustData = entrustData;
        // 如果开启了退市股票委托提示
        if (WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-27") && "Z".equals(stockPlate))
        {
            // When trade_enable_delist is true, the notice has Cancel and OK listeners that can
            // continue. When it is false, the text ends with "不允许进行委托！" and the only button is the
            // forbidden listener.
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("trade_enable_delist"))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(BuyEntrustProtocolActivity.this)
                        .setTitle("退市股票通知")
                        .setMessage(
                                "股票代码：" + this.stock.getCode() + "\n股票名称：" + this.entrustView.getStockName() + "\n最后交易日："
                                        + delistDate + "\n" + warningInfo)
                        .setNegativeButton("取消", new DelistCancelListener(BuyEntrustProtocolActivity.this))
                        .setPositiveButton(android.R.string.ok,
                                new DelistContinueListener(BuyEntrustProtocolActivity.this));
                builder.setCancelable(false);
                builder.show();
            }
            else
            {
                String stockCode = this.stock.getCode();
                String stockName = this.entrustView.getStockName();
                String deadDate = delistDate;
                AlertDialog.Builder builder = new AlertDialog.Builder(BuyEntrustProtocolActivity.this)
                        .setTitle("退市股票通知")
                        .setMessage(
                                "股票代码：" + stockCode + "\n股票名称：" + stockName + "\n最后交易日："
                                        + deadDate + "\n不允许进行委托！").setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DelistForbiddenListener(BuyEntrustProtocolActivity.this));
                builder.show();
            }
        }
        else if (WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-27") && "S".equals(this.stockPlate))
        {
            // Risk-warning plate "S": the notice shows code, name and warning text. Whether the
            // order goes on is left to the confirm and cancel listeners.
            String stockCode = this.stock.getCode();
            String stockName = this.entrustView.getStockName();
            String warningInfo1 = this.warningInfo;
            AlertDialog.Builder builder = new AlertDialog.Builder(BuyEntrustProtocolActivity.this)
                    .setTitle("风险警示股票通知")
                    .setMessage(
                            "股票代码：" + stockCode + "\n股票名称：" + stockName + "\n" + warningInfo1)
                    .setCancelable(false).setNegativeButton("取消", new RiskStockCancelListener(BuyEntrustProtocolActivity.this))
                    .setPositiveButton(android.R.string.ok, new RiskStockConfirmListener(BuyEntrustProtocolActivity.this));
            builder.show();
        }
        else
        {
            // 普通的买入
            super.sendEntrust(entrustData);
        }
    }

    @Override
    protected final void onQuoteChanged(String lastPrice, String buyPrice1, String buyCount1, String sellPrice1, String sellCount1)
    {
        super.onQuoteChanged(lastPrice, buyPrice1, buyCount1, sellPrice1, sellCount1);
        // Fills the price only while the price box is empty, so a price the user typed is not
        // overwritten by later quotes.
        if (StringUtils.isEmpty(this.entrustView.getPrice()))
            try
            {
                // Only the bid and ask prices are read. An empty or unparsable one counts as zero, so
                // the other can still be used.
                float bidPriceValue = parsePrice(buyPrice1);
                float askPriceValue = parsePrice(sellPrice1);

                // Takes the bid price, else the ask price, whichever is above 1e-05 first. If none
                // qualifies, a formatted zero is used.
                if (bidPriceValue > 1e-05)
                {
                    this.entrustView.setPrice(buyPrice1);
                }
                else if (askPriceValue > 1e-05)
                {
                    this.entrustView.setPrice(sellPrice1);
                }
                else
                {
                    // Example: bid "0" and ask "10.25" give "10.25"; bid "9.80" wins over any ask;
                    // both empty or "abc" give the formatted zero.
                    this.entrustView.setPrice(PriceFormatter.formatPrice(0f));
                }
            }
            catch (Exception e)
            {
                // Any exception from setPrice or formatPrice is printed and the price box is left
                // as it was.
                e.printStackTrace();
            }
    }

    /**
     * Returns 0 for empty text or text that Float.parseFloat rejects, e.g. "abc" gives 0 and "9.8"
     * gives 9.8, so callers never see a NumberFormatException.
     */
    private static float parsePrice(String value)
    {
        try
        {
            return StringUtils.isEmpty(value) ? 0f : Float.parseFloat(value);
        }
        catch (NumberFormatException e)
        {
            return 0f;
        }
    }

    @Override
    protected final void resetStockInfo(boolean all)
    {
        // Clears the plate data before the parent reset runs, so an order for a new stock is not
        // gated by the old stock's plate or warning.
        this.stockPlate = "";
        this.delistDate = "";
        this.residualDays = "";
        this.warningInfo = "";
        super.resetStockInfo(all);
    }

    @Override
    protected boolean handleResponse(ResponseMessage response)
    {
        // Returns true only for function 301 replies. Replies 262, 264 and 13001 are acted on but
        // still return false.
        boolean handled = false;
        if (response != null)
        {
            // The same function id is parsed by account mode: stock trade as LofQueryRequest,
            // which also sets protocolSerial, and credit as MarginEntrustQuery.
            if (301 == response.getFunctionId() && AccountUtils.isStockTrade())
            {
                LofQueryRequest result = new LofQueryRequest(response.getData());
                loadStockInfo(result);
                protocolSerial = result.getSerialNo();
                // An empty or "0" error number counts as success and updates the available amount.
                // Otherwise the error text is toasted when present, and the amount stays as it
                // was.
                if (StringUtils.isEmpty(result.getErrorNo()) || "0".equals(result.getErrorNo()))
                {
                    entrustView.setAvailableAmount(result.getEnableAmount());
                }
                else
                {
                    if (!StringUtils.isEmpty(result.getErrorInfo()))
                    {
                        StringUtils.showToast(result.getErrorInfo());
                    }
                }
                handled = true;
            }
            else if (301 == response.getFunctionId() && AccountUtils.isCreditTrade())
            {
                MarginEntrustQuery result = new MarginEntrustQuery(response.getData());
                loadStockInfo(result);
                if (StringUtils.isEmpty(result.getErrorNo()) || "0".equals(result.getErrorNo()))
                {
                    entrustView.setAvailableAmount(result.getEnableAmount());
                }
                else
                {
                    if (!StringUtils.isEmpty(result.getErrorInfo()))
                    {
                        StringUtils.showToast(result.getErrorInfo());
                    }
                }
                handled = true;
            }
            else if (262 == response.getFunctionId())
            {
                EntrustStatusQuery result = new EntrustStatusQuery(response.getData());
                // Only a reply with no error info and an empty or "0" error number is acted on.
                // finishAgreementCheck runs either way, so the check ends even on error.
                if (StringUtils.isEmpty(result.getErrorInfo())
                        && (StringUtils.isEmpty(result.getErrorNo()) || result.getErrorNo().equals("0")))
                {
                    // An empty or "0" sign flag records the sell agreement for this exchange and
                    // account, which lets signRiskProtocol skip its dialog next time, and then
                    // sends the stored order. Any other flag blocks trading and toasts the
                    // server's sign message.
                    if (("0".equals(result.getSignFlag()) || StringUtils.isEmpty(result.getSignFlag())))
                    {
                        // 直接进入委托页面
                        AccountUtils.setSellAgreementSigned(this.entrustView.getExchangeType(), this.entrustView.getStockAccount());
                        super.sendEntrust(this.entrustData);
                    }
                    else
                    {
                        setTradeForbidden(true);
                        StringUtils.showToast(result.getSignMessage());
                    }
                }
                AccountUtils.finishAgreementCheck();
            }
            else if (264 == response.getFunctionId())
            {
                // No error fields are checked in this branch; the sign flag alone decides.
                ProtocolSignQuery result = new ProtocolSignQuery(response.getData());
                // An empty or "0" flag records the buy agreement that signRiskWarningProtocol
                // checks and sends the stored order; any other flag blocks trading.
                if (("0".equals(result.getSignFlag()) || StringUtils.isEmpty(result.getSignFlag())))
                {
                    // 直接进入委托页面
                    AccountUtils.setBuyAgreementSigned(entrustView.getExchangeType(), entrustView.getStockAccount());
                    super.sendEntrust(this.entrustData);
                }
                else
                {
                    setTradeForbidden(true);
                    StringUtils.showToast(result.getSignMessage());
                }
                AccountUtils.finishAgreementCheck();
            }
            else if (13001 == response.getFunctionId())
            {
                // Reply to the ExtendedEntrustQuery sent by submitOrder. It updates plate data and
                // the available amount like 301 but leaves handled false.
                ExtendedEntrustQuery result = new ExtendedEntrustQuery(response.getData());
                loadStockInfo(result);
                if (StringUtils.isEmpty(result.getErrorNo()) || "0".equals(result.getErrorNo()))
                {
                    entrustView.setAvailableAmount(result.getEnableAmount());
                }
                else
                {
                    if (!StringUtils.isEmpty(result.getErrorInfo()))
                    {
                        StringUtils.showToast(result.getErrorInfo());
                    }
                }
            }
        }
        return handled;
    }

    @Override
    protected void submitOrder(String amount)
    {
        // Nothing is sent while no stock is selected.
        if (this.stock != null)
        {
            // The stock account from entrustView must be non-empty, otherwise a toast is shown
            // instead of a query.
            String stockCode = this.entrustView.getStockAccount();
            if (stockCode != null && stockCode.length() > 0)
            {
                String taType = this.entrustView.getEntrustProperty();
                // An unset or limit-price property needs a numeric amount and is normalised to
                // LIMIT_PRICE_PROP. Any other property sends the amount "1".
                if (StringUtils.isEmpty(taType) || EntrustConstants.LIMIT_PRICE_PROP.equals(taType))
                {
                    if (StringUtils.isEmpty(amount) || !StringUtils.isNumber(amount))
                    {
                        // 金额输入不正确
                        return;
                    }
                    taType = EntrustConstants.LIMIT_PRICE_PROP.toString();
                }
                else
                {
                    amount = "1";
                }
                // Stock accounts use ExtendedEntrustQuery when either outer-enable config flag is
                // set, otherwise LofQueryRequest. Credit accounts use MarginEntrustQuery, and any
                // other mode sends nothing.
                if (AccountUtils.isStockTrade())
                {
                    if (WinnerApplication.getInstance().getConfig().useOuterEnableQuery()
                            || WinnerApplication.getInstance().getConfig().forceOuterEnableQuery())
                    {
                        ExtendedEntrustQuery request = new ExtendedEntrustQuery();
                        request.setStockAccount(stockCode);
                        request.setExchangeType(this.entrustView.getExchangeType());
                        request.setStockCode(this.stock.getCode());
                        request.setAmount(amount);
                        request.setQueryMode("0B0");
                        TradeRequestSender.sendRequest(request, responseHandler, false);
                    }
                    else
                    {
                        LofQueryRequest request = new LofQueryRequest();
                        request.setStockAccount(stockCode);
                        request.setExchangeType(this.entrustView.getExchangeType());
                        request.setStockCode(this.stock.getCode());
                        request.setAmount(amount);
                        request.setTaType(taType);
                        request.setQueryType("1");
                        TradeRequestSender.sendRequest(request, responseHandler, false);
                    }
                }
                else if (AccountUtils.isCreditTrade())
                {
                    MarginEntrustQuery request = new MarginEntrustQuery();
                    request.setStockAccount(stockCode);
                    request.setExchangeType(this.entrustView.getExchangeType());
                    request.setStockCode(this.stock.getCode());
                    request.setAmount(amount);
                    request.setTaType(taType);
                    request.setQueryType("1");
                    TradeRequestSender.sendRequest(request, responseHandler, false);
                }

            }
            else
            {
                StringUtils.showToast("股东代码不存在!");
            }
        }
    }

    /** A typed valid price asks the buyable amount at it again. */
    @Override
    protected void onPriceChanged(String price)
    {
        // StringUtils.isNumber must accept the text before parseFloat runs, and values of 1e-05 or
        // less, such as "0", trigger no query.
        if (StringUtils.isNumber(price) && Float.parseFloat(price) > 1e-05) submitOrder(price);
    }

}
