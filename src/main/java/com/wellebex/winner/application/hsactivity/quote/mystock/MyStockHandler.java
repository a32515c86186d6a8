/*
 * Handles network replies for MyStockActivity. A reply with a nonzero return code closes the
 * progress dialog and shows its error text in a toast. Otherwise the function id selects the work.
 * 226 reports an upload result. 227 carries the saved list as rows; these replace the locally
 * stored list, and then the activity reloads its codes and refreshes.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.common.network.packet.business.mystock.ResultSetReader;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.StringUtils;

final class MyStockHandler extends Handler {
    final MyStockActivity activity;

    MyStockHandler(MyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj != null) {
            if (msg.obj instanceof ResponseMessage) {
                ResponseMessage response = (ResponseMessage) msg.obj;
                if (response.getReturnCode() != 0) {
                    this.activity.dismissProgressDialog();
                    StringUtils.showToast(response.getErrorInfo());
                    return;
                } else {
                    switch (response.getFunctionId()) {
                        case 226:
                            // Upload replies are matched against the pending request id, or accepted
                            // when the event id is 0.
                            if (this.activity.requestId == response.getEventId() || response.getEventId() == 0) {
                                this.activity.dismissProgressDialog();
                                // Error number 0 means success. Any other value stores the message
                                // in defaultMessage and posts ShowErrorDialogRunnable, which shows
                                // dialog 3 from the UI thread.
                                if (response.getErrorNo() == 0) {
                                    MyStockActivity.showToast("上传成功！");
                                    break;
                                } else {
                                    this.activity.defaultMessage = "上传失败." + response.getErrorInfo();
                                    this.activity.runOnUiThread(new ShowErrorDialogRunnable(this));
                                    break;
                                }
                            }
                            break;
                        case 227:
                            this.activity.dismissProgressDialog();
                            // A nonzero error number sets defaultMessage and shows dialog 3
                            // directly instead of posting a runnable.
                            if (response.getErrorNo() != 0) {
                                this.activity.defaultMessage = "下载自选失败。" + response.getErrorInfo();
                                this.activity.showDialog(3);
                                break;
                            }
                            // Each row becomes "code-type". For rows (A,1) and (B,2) the loop
                            // builds "A-1,B-2,", and the trailing comma is then cut to give
                            // "A-1,B-2".
                            ResultSetReader rs = new ResultSetReader(response.getBody());
                            rs.beforeFirst();
                            String mystocks = "";
                            while (rs.next()) {
                                mystocks = mystocks + rs.getStockCode() + "-" + rs.getCodeType() + ",";
                            }
                            // An empty result set leaves the string empty, so an empty list is
                            // saved.
                            if (mystocks.length() > 0 && mystocks.endsWith(",")) {
                                mystocks = mystocks.substring(0, mystocks.length() - 1);
                            }
                            ((WinnerApplication) this.activity.getApplication()).getConfigManager().setMyStocks(mystocks);
                            MyStockActivity.showToast("下载自选完成!");
                            this.activity.loadStockCodes();
                            this.activity.refresh();
                            break;
                        default:
                            break;
                    }
                }
            }
            // Runs for every non-null message, including non-ResponseMessage objects and the break
            // paths above, so the dialog is closed after each handled reply.
            this.activity.dismissProgressDialog();
        }
    }
}
