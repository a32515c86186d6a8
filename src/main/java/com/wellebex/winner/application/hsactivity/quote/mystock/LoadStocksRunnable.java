/*
 * Runnable that attaches the activity's current adapter to its list view, rebuilding the rows from
 * that adapter.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class LoadStocksRunnable implements Runnable {
    final EditMyStockActivity activity;

    LoadStocksRunnable(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void run() {
        this.activity.listView.setAdapter(this.activity.adapter);
    }
}
