/*
 * Sends the cancel request for the confirmed row, choosing one of three ETF request types from the
 * activity's actionCode. Every field comes from tradeData at the row that the cancel click
 * selected. The activity's progress dialog is shown and the reply goes to the activity's
 * responseHandler. Only the positive button acts.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.protocol.base.model.packet.trade.etf.EtfAmountCancelRequest;
import com.wellebex.protocol.base.model.packet.trade.etf.EtfCancelRequest;
import com.wellebex.protocol.base.model.packet.trade.etf.EtfComponentCancelRequest;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Handles the confirm dialog built by SsccCancelClickListener and acts on the row that listener
 * selected in tradeData.
 */
final class SsccOrderConfirmListener implements DialogInterface.OnClickListener {
    final SSCCActivity activity;

    SsccOrderConfirmListener(SSCCActivity sscc) {
        this.activity = sscc;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // positive button
            case -1:
                String entrust_no = this.activity.tradeData.getValue("entrust_no");
                // actionCode must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException here.
                int explainID = Integer.valueOf(this.activity.actionCode).intValue();
                // Codes 4 and 5 pass even with a blank order number, and every other code needs
                // one. For example, code 3 with entrust_no "  " stops here with only an error
                // message, and no progress dialog or request follows.
                if (explainID != 4 && explainID != 5 && (entrust_no == null || entrust_no.trim().length() <= 0)) {
                    this.activity.showMessage("数据错误！缺少委托号");
                    return;
                }
                // Progress is shown only after validation, so the early return above leaves no
                // dialog open.
                this.activity.showProgressDialog();
                String exchangeType = this.activity.tradeData.getValue("exchange_type");
                TradeResponseHandler handler = this.activity.responseHandler;
                RequestPacket packet = this.activity.tradeData;
                // Code 4 sends the component cancel. It is the only request that carries
                // component_code on top of the amount cancel's fields.
                if (explainID == 4) {
                    EtfComponentCancelRequest request = new EtfComponentCancelRequest();
                    request.setExchangeType(exchangeType);
                    request.setStockAccount(packet.getValue("stock_account"));
                    request.setStockCode(packet.getValue("stock_code"));
                    request.setEntrustAmount(packet.getValue("entrust_amount"));
                    request.setEtfCodeType(packet.getValue("etfcode_type"));
                    request.setComponentCode(packet.getValue("component_code"));
                    request.setEntrustDate(packet.getValue("entrust_date"));
                    request.setEntrustNo(entrust_no);
                    TradeRequestSender.send(request, handler, false);
                    return;
                } else if (explainID == 5) {
                    EtfAmountCancelRequest request = new EtfAmountCancelRequest();
                    request.setExchangeType(exchangeType);
                    request.setStockAccount(packet.getValue("stock_account"));
                    request.setStockCode(packet.getValue("stock_code"));
                    request.setEntrustAmount(packet.getValue("entrust_amount"));
                    request.setEtfCodeType(packet.getValue("etfcode_type"));
                    request.setEntrustDate(packet.getValue("entrust_date"));
                    request.setEntrustNo(entrust_no);
                    TradeRequestSender.send(request, handler, false);
                    return;
                } else {
                    EtfCancelRequest request = new EtfCancelRequest();
                    request.setExchangeType(exchangeType);
                    request.setEntrustNo(entrust_no);
                    request.setEtfCodeType(packet.getValue("etfcode_type"));
                    request.setStockCode(packet.getValue("stock_code"));
                    TradeRequestSender.send(request, handler, false);
                    return;
                }
            // The negative button and any other button value end here without action.
            default:
                return;
        }
    }
}
