/*
 * Runnable that unchecks the activity's select-all box; it changes only the box, not the per-stock
 * check states.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class UncheckAllRunnable implements Runnable {
    final EditMyStockActivity activity;

    UncheckAllRunnable(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void run() {
        this.activity.selectAllBox.setChecked(false);
    }
}
