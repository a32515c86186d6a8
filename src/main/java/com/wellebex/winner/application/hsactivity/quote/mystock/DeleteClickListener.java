package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Removes this row's stock from the saved config and from both activity lists.
 */
final class DeleteClickListener implements View.OnClickListener {
    final StockEditAdapter adapter;
    final int position;

    DeleteClickListener(StockEditAdapter stockEditAdapter, int i) {
        this.adapter = stockEditAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The index comes from the row position, so saved order and list order must match. An
        // out-of-range position is silently ignored. stockNames can be shorter than stockCodes
        // until the quote reply arrives.
        try {
            String[] stock_codes = ((WinnerApplication) this.adapter.activity.getApplication()).getConfigManager().getMyStockCodes();
            ((WinnerApplication) this.adapter.activity.getApplication()).getConfigManager().removeMyStockByCode(stock_codes[this.position]);
            this.adapter.activity.stockCodes.remove(this.position);
            if (this.position < this.adapter.activity.stockNames.size())
                this.adapter.activity.stockNames.remove(this.position);
            this.adapter.notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
