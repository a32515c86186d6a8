/*
 * Order-cancel list page. onCreateActivity maps the activity_id extra to an action code "4", "5"
 * or "1" before the base setup. sendRequest picks the cancelable-order query from that code.
 * handleData sorts replies by function id into list data, which is stored in tradeData and shown,
 * or cancel results, which are toasted and followed by a fresh query. The operate button and the
 * confirm dialog's buttons are served by listeners that take this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfEntrustQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfPurchaseCancelQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfRedeemCancelQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsNameForETF;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 撤单界面
 *
 */
public class SSCCActivity extends TradeListActivity<SixInfoButtonViewBsNameForETF> {
    /**
     * Holds "4", "5" or "1" once onCreateActivity has run; null before that.
     */
    String actionCode;
    int counter;
    /**
     * Built on the first getClickListener call and reused afterwards.
     */
    private View.OnClickListener operateListener;

    @Override
    public final String getOperateButtonText() {
        return "撤单";
    }

    @Override
    protected boolean sendRequest() {

        showProgressDialog();
        // 当前可撤单的查询
        int actionCodeInt = Integer.valueOf(actionCode);
        // "4" sends an EtfRedeemCancelQueryPacket, "5" an EtfPurchaseCancelQueryPacket, and any
        // other code an EtfEntrustQueryPacket with query type "1".
        if (actionCodeInt == 4) {
            EtfRedeemCancelQueryPacket query = new EtfRedeemCancelQueryPacket();
            TradeRequestSender.send(query, responseHandler, true);
        } else if (actionCodeInt == 5) {
            EtfPurchaseCancelQueryPacket query = new EtfPurchaseCancelQueryPacket();
            TradeRequestSender.send(query, responseHandler, true);
        } else {
            EtfEntrustQueryPacket query = new EtfEntrustQueryPacket();
            query.setQueryType("1");
            TradeRequestSender.send(query, responseHandler, true);
        }
        // Returns true without calling the base sendRequest.
        return true;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        if (operateListener == null) {
            operateListener = new SsccCancelClickListener(this);
        }
        return operateListener;
    }

    @Override
    public final void onCreateActivity(Bundle paramBundle) {

        // 7723 is also one of the list-reply ids in handleData.
        functionId = 7723;
        emptyMessage = "当前您没有可撤单！";

        setContentView(R.layout.trade_withdraw_activity);
        itemButtonEnabled = true;
        TextView operate = (TextView) this.findViewById(R.id.operate);
        operate.setText("操作");

        // 按界面编号决定查询方式：4、5 或默认的 1
        Intent intent = this.getIntent();
        // The activity_id extra must be present, because equals is called on it directly.
        actionCode = (intent.getStringExtra("activity_id"));
        // Example: "1-21-13-2-7" gives "4", "1-21-13-2-8" gives "5", and any other id, such as
        // "1-21-13-2-1", gives "1".
        if (actionCode.equals("1-21-13-2-7")){
            actionCode = "4";
        } else if (actionCode.equals("1-21-13-2-8")) {
            actionCode = "5";
        } else
            actionCode = "1";

        // actionCode is set before this call, so any request made from the base setup already has
        // it.
        super.onCreateActivity(paramBundle);
    }

    @Override
    protected final void handleResponse(final byte[] paramArrayOfByte,
                          final int paramInt) {
        // Routing through handleData lets MoneySSCCActivity replace the function-id switch with
        // its own.
        handleData(paramArrayOfByte, paramInt);
    }

    protected void handleData(final byte[] pData, final int pFunction) {
        switch (pFunction) {
            /*
             * 返回撤单操作
             */
            case 7711:
            // 7711, 28430 and 28431 are cancel results. A null result set is failure; on success
            // the stored list is redrawn and sendRequest queries again.
            case 28430:
            case 28431: {
                if (new RequestPacket(pData).getResultSet() == null) {
                    StringUtils.showToast("撤单委托提交失败！");
                } else {
                    StringUtils.showToast("撤单委托提交成功！");
                    showData(tradeData);
                    // 撤单后重新请求
                    sendRequest();
                }
                break;
            }
            /*
             * 获取委托列表
             */
            case 7723:
            // 7723, 9836 and 9838 carry the cancelable-order list.
            case 9836:
            case 9838: {
                // Replaces tradeData, which the redraw after a cancel reuses.
                tradeData = new RequestPacket(pData);
                showData(tradeData);
                break;
            }

            default: {
                break;
            }
        }

    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        // The confirm listener gets this activity so it can read its data and send requests.
        return new SsccOrderConfirmListener(this);
    }

    @Override
    public final DialogInterface.OnClickListener getNegativeListener() {
        // The negative button's handling likewise works on this activity.
        return new SsccCancelDialogListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
