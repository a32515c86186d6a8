/*
 * Moves one stock to the front of both the saved list and the on-screen lists. The saved
 * "my_stocks" value is split on commas, and the entry at the row's position moves to index 0. The
 * result is rejoined, and "mystock_change_jug" is set to "true".
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.goldenidea.ConfigManager;

import java.util.ArrayList;
import java.util.List;

final class TopClickListener implements View.OnClickListener {
    final StockEditAdapter adapter;
    final int position;

    TopClickListener(StockEditAdapter stockEditAdapter, int i) {
        this.adapter = stockEditAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ((WinnerApplication) this.adapter.activity.getApplication()).getConfigManager().getMyStockCodes();
        String code = this.adapter.activity.stockCodes.get(this.position);
        String name = this.adapter.activity.stockNames.get(this.position);
        ConfigManager cm = ((WinnerApplication) this.adapter.activity.getApplication()).getConfigManager();
        int position = this.position;
        // Move the stock to the front of the saved list
        String oldValue = cm.getValue("my_stocks");
        // The row position must index the split saved value as well as stockCodes and stockNames.
        String[] stockArr = oldValue.split(",");
        String ignoreStock = stockArr[position];
        List<String> temp = new ArrayList<>();
        for (String stock : stockArr) {
            temp.add(stock);
        }
        // Example: "A,B,C" with position 2 gives [A,B] after the removal, [C,A,B] after the
        // insert, and "C,A,B" once the trailing comma is cut.
        temp.remove(position);
        temp.add(0, ignoreStock);
        String myStocks = "";
        for (int i = 0; i < temp.size(); i++) {
            myStocks = myStocks + temp.get(i) + ",";
        }
        cm.setValue("my_stocks", myStocks.substring(0, myStocks.length() - 1));
        cm.setValue("mystock_change_jug", "true");
        // The activity lists are updated by value, using the code and name read before the save.
        this.adapter.activity.stockCodes.remove(code);
        this.adapter.activity.stockCodes.add(0, code);
        this.adapter.activity.stockNames.remove(name);
        this.adapter.activity.stockNames.add(0, name);
        this.adapter.notifyDataSetChanged();
    }
}
