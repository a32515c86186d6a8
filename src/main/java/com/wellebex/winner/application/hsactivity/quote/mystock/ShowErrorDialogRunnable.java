/*
 * Shows dialog 3 on the handler's activity; MyStockHandler sets defaultMessage first and posts
 * this through runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class ShowErrorDialogRunnable implements Runnable {
    final MyStockHandler handler;

    ShowErrorDialogRunnable(MyStockHandler me) {
        this.handler = me;
    }

    @Override
    public final void run() {
        this.handler.activity.showDialog(3);
    }
}
