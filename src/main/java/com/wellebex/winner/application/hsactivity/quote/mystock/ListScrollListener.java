/*
 * Handles drag steps on the edit list: each one moves the item in the adapter's code and name
 * lists and hides the row now at the target slot.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.ListViewScrollListener;

final class ListScrollListener implements ListViewScrollListener {
    final EditMyStockActivity activity;

    ListScrollListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onDrag(int from, int to) {
        if (this.activity.adapter != null) {
            this.activity.adapter.getItem(from);
            this.activity.adapter.moveItem(from, to);
            this.activity.adapter.setHiddenPosition(to);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
