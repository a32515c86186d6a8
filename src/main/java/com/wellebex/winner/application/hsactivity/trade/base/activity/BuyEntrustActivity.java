/*
 * Runs the buy side of the order page: it fills a price from the quote, asks how much can be
 * bought, and screens the security before an order. submitOrder picks one of three amount queries
 * by account kind and config, and handleResponse routes the answers by function id into the form's
 * available amount and the stockPlate, delistDate, residualDays and warningInfo fields.
 * checkStockStatus stores its packet in entrustData and may stop at a notice dialog. The agreement
 * methods and the 262 and 264 answers resume that check through
 * super.checkStockStatus(entrustData), so they hand on whatever checkStockStatus last stored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.comm.core.model.packet.credit.CreditEnableAmountPacket;
import com.wellebex.comm.core.model.packet.credit.CreditStockCheckPacket;
import com.wellebex.comm.core.model.packet.credit.CreditStockSignPacket;
import com.wellebex.comm.core.model.packet.trade.outer.OuterEnableAmountPacket;
import com.wellebex.comm.core.model.packet.trade.stock.EnableAmountPacket;
import com.wellebex.comm.core.model.packet.trade.stock.StockCheckPacket;
import com.wellebex.comm.core.model.packet.trade.stock.StockSignPacket;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.network.packet.body.trade.TablePacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;

public class BuyEntrustActivity extends EntrustActivity {
    /**
     * The plate code from the amount answer; checkStockStatus tests it against "Z" and "S". It is
     * set only by parseStockInfo and emptied by resetStockInfo.
     */
    protected String stockPlate;
    protected String delistDate;
    protected String residualDays;
    protected String warningInfo;
    /**
     * The packet checkStockStatus last received, kept so the agreement paths can continue the
     * check once the dialogs and sign answers are done.
     */
    protected TablePacket entrustData;
    /**
     * Taken from every stock-account 301 answer by handleEntrustReply, even one that carries an
     * error.
     */
    protected String entrustNo;

    /**
     * Once this exchange type and account are recorded as signed, it goes straight to the base
     * status check. Calling super skips this class's override, so the plate dialogs are not shown
     * a second time.
     */
    protected final void showBuyRiskAgreement(){
        if (!AccountUtils.isBuyAgreementSigned(entrustView.getExchangeType(), entrustView.getStockAccount())) {
            // A non-empty value here means signing is not offered: the order is reset and only
            // this text is shown.
            String signInfo = WinnerApplication.getInstance().getConfig().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty(signInfo)){
                String signUrl = "";
                // Only the code type's high byte picks the config key. Any value other than 0x1100
                // or 0x1200 leaves signUrl empty, so the dialog gets an empty message.
                int keyType = stock.getCodeType() & 0xFF00;
                if( keyType == 0x1100){
                    signUrl = WinnerApplication.getInstance().getConfig().getString("special_block_sh_s");
                }else if( keyType == 0x1200){
                    signUrl = WinnerApplication.getInstance().getConfig().getString("special_block_sz_s");
                }
                //弹出风险协议
                AlertDialog.Builder attentionAlert = new AlertDialog.Builder(this).setTitle("风险警示协议签署").setCancelable(false)
                        .setNegativeButton("取消",new BuyRiskCancelListener(this))
                        .setPositiveButton("确定",new BuyRiskConfirmListener(this));
                // The dialog cannot be cancelled, so only its two listeners can close it.
                final AlertDialog alertDialog = attentionAlert.create();
                // Text starting with "http" is loaded as a page inside the dialog; anything else
                // is shown as the message itself.
                if (signUrl.startsWith("http")) {
                    WebView webView = new WebView(this);
                    webView.setWebViewClient(new BuyRiskWebViewClient(this));
                    webView.loadUrl(signUrl);
                    alertDialog.setView(webView);
                }else{
                    alertDialog.setMessage(signUrl);
                }
                alertDialog.show();
            }else{
                resetEntrust(true);
                AlertDialog.Builder dia = new AlertDialog.Builder(this).setTitle("协议签署提示").setMessage(signInfo)
                        .setPositiveButton("确定", new AgreementNoticeListener(this));
                android.app.AlertDialog alertDialog = dia.create();
                alertDialog.show();
            }
        }else{
            super.checkStockStatus(entrustData);
        }
    }

    /**
     * Asks the sign status for the "exchangeType,account" key, using the credit packet on a credit
     * account. handleResponse reads the 264 answer as a StockSignPacket.
     */
    protected final void requestStockQuery(){
        if(AccountUtils.isCreditTrade()) {
            CreditStockSignPacket querydata = new CreditStockSignPacket();
            querydata.setAccountKey(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
            RequestAPI.sendRequest(querydata, tradeHandler, false);
        }else{
            StockSignPacket queryData = new StockSignPacket();
            queryData.setAccountKey(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
            RequestAPI.sendRequest(queryData, tradeHandler, false);
        }
    }

    /**
     * Mirrors showBuyRiskAgreement but reads the sell checks, the "_z" config keys and the sell
     * listeners. Note that the 262 answer is what records the sell agreement.
     */
    protected final void showSellRiskAgreement(){
        if (!AccountUtils.isSellAgreementSigned(entrustView.getExchangeType(), entrustView.getStockAccount())) {
            String signInfo = WinnerApplication.getInstance().getConfig().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty(signInfo)){
                String signUrl = "";
                // The same high-byte choice as the buy side; any other code type leaves signUrl
                // empty.
                int keyType = stock.getCodeType() & 0xFF00;
                if( keyType == 0x1100){
                    signUrl = WinnerApplication.getInstance().getConfig().getString("special_block_sh_z");
                }else if( keyType == 0x1200){
                    signUrl = WinnerApplication.getInstance().getConfig().getString("special_block_sz_z");
                }
                //弹出风险协议
                AlertDialog.Builder attentionAlert = new AlertDialog.Builder(this).setTitle("风险协议签署").setCancelable(false)
                        .setNegativeButton("取消",new SellRiskCancelListener(this))
                        .setPositiveButton("确定",new SellRiskConfirmListener(this));
                final AlertDialog alertDialog = attentionAlert.create();
                if (signUrl.startsWith("http")) {
                    WebView webView = new WebView(this);
                    webView.setWebViewClient(new SellRiskWebViewClient(this));
                    webView.loadUrl(signUrl);
                    alertDialog.setView(webView);
                }else{
                    alertDialog.setMessage(signUrl);
                }
                alertDialog.show();
            }else{
                resetEntrust(true);
                AlertDialog.Builder dia = new AlertDialog.Builder(this).setTitle("协议签署提示").setMessage(signInfo)
                        .setPositiveButton("确定", new SellNoticeConfirmListener(this));
                android.app.AlertDialog alertDialog = dia.create();
                alertDialog.show();
            }
        }else{
            super.checkStockStatus(entrustData);
        }
    }

    /**
     * Asks the trade check for the account key, with account details filled in by RequestAPI
     * before sending. Its 262 answer either records the sell agreement or resets the order.
     */
    protected final void requestEntrustLimit(){
        if(AccountUtils.isCreditTrade()){
            CreditStockCheckPacket querydata = new CreditStockCheckPacket();
            querydata.setAccountKey(entrustView.getExchangeType() + "," + entrustView.getStockAccount() );
            RequestAPI.fillAccountInfo(querydata);
            RequestAPI.sendRequest(querydata, tradeHandler, false);
        } else{
            StockCheckPacket querydata = new StockCheckPacket();
            querydata.setAccountKey(entrustView.getExchangeType() + "," + entrustView.getStockAccount() );
            RequestAPI.fillAccountInfo(querydata);
            RequestAPI.sendRequest(querydata, tradeHandler, false);
        }
    }

    @Override
    public void initEntrustPage(Bundle bundle) {
        super.initEntrustPage(bundle);

        pageTitle = "委托买入";
        setTradeDirection(0,"买入");
        entrustView.setAmountUnit(100);
    }

    /**
     * With no rows, the four fields keep their earlier values, which resetStockInfo empties when
     * the security changes.
     */
    protected final void parseStockInfo(TablePacket entrustdata){
        if (entrustdata.getRowCount() > 0) {
            stockPlate = entrustdata.getString("stock_plate");
            delistDate = entrustdata.getString("delist_date");
            residualDays = entrustdata.getString("residual_days");
            warningInfo = entrustdata.getString("warning_info");
        }
    }

    /**
     * Error number empty or "0" sets the available amount. Any other error shows its error info
     * when there is some; otherwise the form is left unchanged.
     */
    protected void handleEntrustReply(EnableAmountPacket entrustdata){
        entrustNo = entrustdata.getEntrustNo();
        final String error = entrustdata.getErrorNo();
        if (StringUtils.isEmpty(error) || "0".equals(error)) {
            entrustView.setAvailableAmount(entrustdata.getEnableAmount());
        } else if (!StringUtils.isEmpty(entrustdata.getErrorInfo())) {
            StringUtils.showToast(entrustdata.getErrorInfo());
        }
    }

    @Override
    protected final void onQuoteChanged(String lastPrice, String buyPrice1,
                                        String buyCount1, String sellPrice1, String sellCount1) {
        super.onQuoteChanged(lastPrice, buyPrice1, buyCount1, sellPrice1, sellCount1);

        // Fills the price only while the field is empty, so a price the user typed is never
        // replaced by a quote. The first positive value wins: the buy price, then the sell price.
        // For example, buy "" with sell "10.6" gives 10.6, while both at "0" leave the price
        // unset.
        if (StringUtils.isEmpty(entrustView.getPrice())) {
            // All four values are parsed before any is tested, an empty one counting as 0. One
            // unparseable value throws and leaves the price unset.
            try {
                float paPrice1val = StringUtils.isEmpty(buyPrice1) ? 0f : Float.parseFloat(buyPrice1);
                float paCount1val = StringUtils.isEmpty(buyCount1) ? 0f : Float.parseFloat(buyCount1);
                float paPrice5val = StringUtils.isEmpty(sellPrice1) ? 0f : Float.parseFloat(sellPrice1);
                float paCount5val = StringUtils.isEmpty(sellCount1) ? 0f : Float.parseFloat(sellCount1);

                if (!StringUtils.isEmpty(buyPrice1)
                        && paPrice1val > 1e-05) {
                    entrustView.setPrice(buyPrice1);
                } else if (!StringUtils.isEmpty(buyCount1)
                        && paCount1val > 1e-05 && paPrice1val > 1e-05) {
                    entrustView.setPrice(buyPrice1);
                } else if (!StringUtils.isEmpty(sellPrice1)
                        && paPrice5val > 1e-05) {
                    entrustView.setPrice(sellPrice1);
                } else if (!StringUtils.isEmpty(sellCount1)
                        && paCount5val > 1e-05 && paPrice5val > 1e-05) {
                    entrustView.setPrice(sellPrice1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void resetStockInfo(boolean clear) {
        // Emptied before super runs, so a security's "Z" or "S" plate does not carry over to the
        // next code.
        stockPlate = "";
        delistDate = "";
        residualDays = "";
        warningInfo = "";
        super.resetStockInfo(clear);
    }

    @Override
    protected boolean handleResponse(ResponseMessage event) {
        // A null event, like every id not matched below, returns false.
        if (event != null) {
            // A 301 answer is read as a stock or a credit packet depending on the account kind.
            // Only the stock path goes through handleEntrustReply and so records entrustNo.
            if (301 == event.getFunctionId() && AccountUtils.isStockTrade()) {
                final EnableAmountPacket data = new EnableAmountPacket(event.getMessageBody());
                parseStockInfo(data);
                handleEntrustReply(data);
                return true;
            } else if (301 == event.getFunctionId() && AccountUtils.isCreditTrade()) {
                final CreditEnableAmountPacket data = new CreditEnableAmountPacket(event.getMessageBody());
                parseStockInfo(data);
                final String error = data.getErrorNo();
                if (StringUtils.isEmpty(error) || "0".equals(error)) {
                    entrustView.setAvailableAmount(data.getEnableAmount());
                } else if (!StringUtils.isEmpty(data.getErrorInfo())) {
                    StringUtils.showToast(data.getErrorInfo());
                }
                return true;
            } else if (262 == event.getFunctionId()) {
                final StockCheckPacket stockcheckdata = new StockCheckPacket(event.getMessageBody());
                String errorcode = stockcheckdata.getErrorInfo();
                String forbiddents = stockcheckdata.getForbiddenFlag();
                // An error or a forbidden flag other than empty or "0" skips both outcomes; only
                // finishAgreementCheck below runs.
                if (StringUtils.isEmpty(errorcode) && (StringUtils.isEmpty(forbiddents) || forbiddents.equals("0"))) {
                    String flag = stockcheckdata.getSignFlag();
                    // A sign flag of "0" or empty counts as signed: it is recorded for this
                    // exchange type and account, and the stored check resumes. Any other flag
                    // resets the order.
                    if ("0".equals(flag) || StringUtils.isEmpty(flag)){
                        AccountUtils.setSellAgreementSigned(entrustView.getExchangeType(), entrustView.getStockAccount());
                        super.checkStockStatus(entrustData);
                    }else{
                        resetEntrust(true);
                        StringUtils.showToast(stockcheckdata.getMessage());
                    }
                }
                // Runs on every 262 answer, whatever its outcome.
                AccountUtils.finishAgreementCheck();
            } else if (264 == event.getFunctionId()) {
                StockSignPacket stocksigndata = new StockSignPacket(event.getMessageBody());
                String flag = stocksigndata.getSignFlag();
                // The same signed rule as the 262 answer, but it records the buy agreement.
                if ("0".equals(flag) || StringUtils.isEmpty(flag)){
                    AccountUtils.setBuyAgreementSigned(entrustView.getExchangeType(), entrustView.getStockAccount());
                    super.checkStockStatus(entrustData);
                }else{
                    resetEntrust(true);
                    StringUtils.showToast(stocksigndata.getMessage());
                }
                AccountUtils.finishAgreementCheck();
            } else if (13001 == event.getFunctionId()) {
                OuterEnableAmountPacket data = new OuterEnableAmountPacket(event.getMessageBody());
                parseStockInfo(data);
                String error = data.getErrorNo();
                if (StringUtils.isEmpty(error) || "0".equals(error)) {
                    entrustView.setAvailableAmount(data.getEnableAmount());
                } else if (!StringUtils.isEmpty(data.getErrorInfo())) {
                    StringUtils.showToast(data.getErrorInfo());
                }
            }
        }
        return false;
    }

    @Override
    protected final void checkStockStatus(TablePacket data) {
        // Stored first so that every later path, such as the dialogs' listeners or the agreement
        // answers, can resume with this packet.
        entrustData = data;

        // Both plate tests require function "1-27" to be enabled. With it off, or with any other
        // plate, the check passes straight to super.
        if (WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-27") && "Z".equals(stockPlate)) {
            // When this config flag is set the delisting notice offers cancel and confirm; when it
            // is not, the notice carries only OK and states that no order is allowed.
            if (WinnerApplication.getInstance().getConfig().getBoolean("trade_enable_delist")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("退市股票通知")
                        .setMessage(
                                "股票代码：" + stock.getCode()
                                        + "\n股票名称：" + entrustView.getStockName()
                                        + "\n最后交易日：" + delistDate + "\n" + warningInfo)
                        .setNegativeButton("取消",
                                new DelistCancelListener(this))
                        .setPositiveButton(android.R.string.ok,
                                new DelistConfirmListener(this));
                builder.setCancelable(false);
                builder.show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("退市股票通知")
                        .setMessage(
                                "股票代码：" + stock.getCode()
                                        + "\n股票名称：" + entrustView.getStockName()
                                        + "\n最后交易日：" + delistDate
                                        + "\n不允许进行委托！").setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DelistNoticeConfirmListener(this)).show();
            }
        } else if (WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-27") && "S".equals(stockPlate)) {
            new AlertDialog.Builder(this)
                    .setTitle("风险警示股票通知")
                    .setMessage("股票代码：" + stock.getCode() + "\n股票名称：" + entrustView.getStockName() + "\n" + warningInfo)
                    .setCancelable(false)
                    .setNegativeButton("取消",
                            new RiskWarningCancelListener(this))
                    .setPositiveButton(android.R.string.ok,
                            new RiskWarningConfirmListener(this)).show();
        } else {
            super.checkStockStatus(data);
        }
    }

    @Override
    protected void submitOrder(String pri) {
        // Despite its name this sends no order; it asks the buyable amount at pri, and nothing is
        // sent until a security is loaded.
        if (stock == null) {
            return;
        }
        // This holds the stock account, not the code. An empty account shows a toast instead of a
        // query.
        String stockCode = entrustView.getStockAccount();
        if (stockCode != null && stockCode.length() > 0) {
            String osFunCode, type = entrustView.getEntrustProperty();

            // A limit-price order, or one with no property set, needs a numeric price and returns
            // silently otherwise. For any other property the query is sent at "1" with that
            // property.
            if (StringUtils.isEmpty(type) || EntrustConstants.LIMIT_PRICE_PROP.equals(type)) {
                osFunCode = EntrustConstants.LIMIT_PRICE_PROP.toString();
                if (StringUtils.isEmpty(pri) || !StringUtils.isNumber(pri)) {
                    return;
                }
            } else {
                // other entrust properties are queried with a nominal price
                pri = "1";
                osFunCode = type;
            }

            if (AccountUtils.isStockTrade()){
                // Either config flag switches stock accounts to the outer query, which sends a
                // fixed entrust type instead of the property and is answered as function 13001.
                if (WinnerApplication.getInstance().getConfig().useOuterEnableQuery() || WinnerApplication.getInstance().getConfig().forceOuterEnableQuery()){
                    OuterEnableAmountPacket outentrustdata = new OuterEnableAmountPacket();
                    outentrustdata.setStockAccount(stockCode);
                    outentrustdata.setExchangeType(entrustView.getExchangeType());
                    outentrustdata.setStockCode(stock.getCode());
                    outentrustdata.setEntrustPrice(pri);
                    outentrustdata.setEntrustType("0B0");
                    RequestAPI.sendRequest(outentrustdata, tradeHandler, false);
                }else {
                    EnableAmountPacket outentrustdata = new EnableAmountPacket();
                    outentrustdata.setStockAccount(stockCode);
                    outentrustdata.setExchangeType(entrustView.getExchangeType());
                    outentrustdata.setStockCode(stock.getCode());
                    outentrustdata.setEntrustPrice(pri);
                    outentrustdata.setEntrustProp(osFunCode);
                    // Direction "1" here and on the credit packet marks the query as a buy. The
                    // answer comes back as function 301.
                    outentrustdata.setEntrustBs("1");

                    RequestAPI.sendRequest(outentrustdata, tradeHandler, false);
                }
            } else if (AccountUtils.isCreditTrade()){
                CreditEnableAmountPacket outentrustdata = new CreditEnableAmountPacket();
                outentrustdata.setStockAccount(stockCode);
                outentrustdata.setExchangeType(entrustView.getExchangeType());
                outentrustdata.setStockCode(stock.getCode());
                outentrustdata.setEntrustPrice(pri);
                outentrustdata.setEntrustProp(osFunCode);
                outentrustdata.setEntrustBs("1");

                RequestAPI.sendRequest(outentrustdata, tradeHandler, false);
            }
        } else {
            StringUtils.showToast("股东代码不存在!");
        }
    }

    /** A typed valid price asks the buyable amount at it again. */
    @Override
    protected void onPriceChanged(String price) {
        // The isNumber test comes before parsing. A price of "0" or "0.00001" is not above 1e-05,
        // so no query is sent.
        if (StringUtils.isNumber(price) && Float.parseFloat(price) > 1e-05) submitOrder(price);
    }
}
