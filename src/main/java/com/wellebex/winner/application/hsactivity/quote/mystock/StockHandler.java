/*
 * Handles network replies for the edit screen. A reply whose event id equals the pending requestId
 * first closes the progress dialog, and a nonzero return code then stops it with a toast. Replies
 * with other ids go straight to the function-id switch. 226 reports an upload result, and 227
 * carries the saved list as rows that replace the stored list. 1039 carries quote data that names
 * each saved code and builds a new adapter.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.common.network.packet.business.mystock.PacketReader;
import com.wellebex.common.network.packet.business.mystock.ResultSetReader;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class StockHandler extends Handler {
    final EditMyStockActivity activity;

    StockHandler(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj != null && (msg.obj instanceof ResponseMessage)) {
            ResponseMessage response = (ResponseMessage) msg.obj;
            // Return-code errors only stop here for the pending request; a failed reply with
            // another event id still reaches the switch.
            if (this.activity.requestId == response.getEventId()) {
                this.activity.dismissProgressDialog();
                if (response.getReturnCode() != 0) {
                    EditMyStockActivity.showToast(response.getErrorInfo());
                    return;
                }
            }
            switch (response.getFunctionId()) {
                case 226:
                    if (this.activity.requestId == response.getEventId() || response.getEventId() == 0) {
                        this.activity.dismissProgressDialog();
                        PacketReader packetReader = new PacketReader(response.getBody());
                        // errorNo comes from the packet body as a string; Long.parseLong throws
                        // NumberFormatException if it is not a number.
                        long errorNo = Long.parseLong(packetReader.getErrorNo());
                        if (errorNo == 0) {
                            EditMyStockActivity.showToast("上传成功！");
                            // Success clears checkedMap, so rows drawn afterwards show the drag
                            // handle again.
                            this.activity.checkedMap.clear();
                            return;
                        }
                        String errorInfo = response.getErrorInfo();
                        // A null error text becomes empty, so the alert shows only the prefix.
                        if (errorInfo == null) {
                            errorInfo = "";
                        }
                        StringUtils.showAlert(this.activity, "上传失败." + errorInfo);
                        return;
                    }
                    return;
                case 227:
                    // This branch does not compare the event id, so any 227 reply is applied.
                    this.activity.dismissProgressDialog();
                    ResultSetReader resultSetReader = new ResultSetReader(response.getBody());
                    long errorNo2 = Long.parseLong(resultSetReader.getErrorNo());
                    if (errorNo2 == 0) {
                        // Rows are joined as "code-type" with commas. Rows (A,1) and (B,2) give
                        // "A-1,B-2" once the trailing comma is cut, and no rows give an empty
                        // string.
                        resultSetReader.beforeFirst();
                        String myStocks = "";
                        while (resultSetReader.next()) {
                            myStocks = myStocks + resultSetReader.getStockCode() + "-" + resultSetReader.getCodeType() + ",";
                        }
                        if (myStocks.length() > 0 && myStocks.endsWith(",")) {
                            myStocks = myStocks.substring(0, myStocks.length() - 1);
                        }
                        ((WinnerApplication) this.activity.getApplication()).getConfigManager().setMyStocks(myStocks);
                        EditMyStockActivity.showToast("下载自选完成!");
                        // Clearing checkedMap drops the delete-button states tied to the old rows.
                        this.activity.checkedMap.clear();
                        this.activity.loadStocks();
                        return;
                    }
                    String errorInfo2 = response.getErrorInfo();
                    if (errorInfo2 == null) {
                        errorInfo2 = "";
                    }
                    StringUtils.showAlert(this.activity, "下载自选失败." + errorInfo2);
                    return;
                case 1039:
                    StockFilter sf = new StockFilter(response.getBody());
                    ArrayList<String> codes = new ArrayList<>();
                    ArrayList<String> names = new ArrayList<>();
                    // Rebuilds the list from the saved codes. A stock the filter does not find gets
                    // an empty name, so names and codes stay aligned.
                    ArrayList<QuoteCallback> allSet = EditMyStockActivity.getQuoteList(((WinnerApplication) this.activity.getApplication()).getConfigManager().getMyStockCodes());
                    Iterator<QuoteCallback> it = allSet.iterator();
                    while (it.hasNext()) {
                        QuoteCallback item = it.next();
                        if (sf.find(item)) {
                            names.add(sf.getStockName());
                            codes.add(item.getCode());
                        } else {
                            names.add("");
                            codes.add(item.getCode());
                        }
                    }
                    // The same list objects go to the activity fields and to the new adapter, so
                    // later row edits on the activity lists change the adapter's data too.
                    this.activity.stockCodes = codes;
                    this.activity.stockNames = names;
                    this.activity.adapter = new StockEditAdapter(this.activity, codes, names);
                    // Attaching happens in UpdateListRunnable through runOnUiThread, which also
                    // asks the list to redraw.
                    this.activity.runOnUiThread(new UpdateListRunnable(this));
                    return;
                default:
                    return;
            }
        }
    }
}
