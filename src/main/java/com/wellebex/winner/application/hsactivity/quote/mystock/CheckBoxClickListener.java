/*
 * Keeps the activity's per-stock check states in step with a row's checkbox, then refreshes the
 * select-all box. Each click stores "true" or "false" as a string in checkStates, keyed by the
 * stock code at the row's position.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {
    final StockEditAdapter adapter;
    final StockItemHolder holder;
    final int position;

    CheckBoxClickListener(StockEditAdapter stockEditAdapter, StockItemHolder stockItemHolder, int i) {
        this.adapter = stockEditAdapter;
        this.holder = stockItemHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // CheckBox toggles itself before onClick runs, so this reads the state the user just
        // chose.
        if (this.holder.checkBox.isChecked()) {
            this.holder.checkBox.setChecked(true);
            this.adapter.activity.checkStates.put(this.adapter.activity.stockCodes.get(this.position), "true");
        } else {
            this.holder.checkBox.setChecked(false);
            this.adapter.activity.checkStates.put(this.adapter.activity.stockCodes.get(this.position), "false");
        }
        this.adapter.activity.selectAllBox.setChecked(EditMyStockActivity.isAllChecked(this.adapter.activity));
    }
}
