/*
 * Saves the new order once a dragged row is dropped. The adapter lists were already reordered
 * during the drag, so this only makes the hidden row visible again and applies the same move to
 * the saved code array. It then writes the array back as a comma-joined string.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.ListViewTouchListener;

final class ListTouchListener implements ListViewTouchListener {
    final EditMyStockActivity activity;

    ListTouchListener(EditMyStockActivity me) {
        this.activity = me;
    }

    @Override
    public final void onDrop(int from, int to) {
        if (this.activity.adapter != null) {
            this.activity.adapter.setHiddenPosition(-1);
            this.activity.adapter.notifyDataSetChanged();
            EditMyStockActivity editMyStockActivity = this.activity;
            String[] myStockCode = ((WinnerApplication) editMyStockActivity.getApplication()).getConfigManager().getMyStockCodes();
            // Shift the entries between the two positions and put the dragged one at its new place
            if (from > to) {
                // Example: from=3, to=1 on [A,B,C,D] shifts B and C right and yields [A,D,B,C],
                // the same result moveItem gives.
                String temp = myStockCode[from];
                for (; from > to; from--) {
                    myStockCode[from] = myStockCode[from - 1];
                }
                myStockCode[to] = temp;
            } else {
                // When from equals to, the loop never runs and the array is unchanged.
                String temp = myStockCode[from];
                for (; from < to; from++) {
                    myStockCode[from] = myStockCode[from + 1];
                }
                myStockCode[to] = temp;
            }
            String myStocks = "";
            int length = myStockCode.length;
            for (int k = 0; k < length; k++) {
                myStocks = myStocks + myStockCode[k] + ",";
            }
            // Strips the trailing comma; an empty array leaves the string empty.
            if (myStocks.endsWith(",")) {
                myStocks = myStocks.substring(0, myStocks.length() - 1);
            }
            ((WinnerApplication) editMyStockActivity.getApplication()).getConfigManager().setMyStocks(myStocks);
        }
    }
}
