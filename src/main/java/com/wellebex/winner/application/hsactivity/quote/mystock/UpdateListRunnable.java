/*
 * Posted by StockHandler after a quote reply builds a new adapter; it attaches that adapter to the
 * list view and requests a redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class UpdateListRunnable implements Runnable {
    final StockHandler handler;

    UpdateListRunnable(StockHandler me) {
        this.handler = me;
    }

    @Override
    public final void run() {
        this.handler.activity.listView.setAdapter(this.handler.activity.adapter);
        this.handler.activity.listView.postInvalidate();
    }
}
