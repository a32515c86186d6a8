/*
 * Holds the six views of one edit-list row, filled by StockEditAdapter.getView; the byte
 * constructor just delegates to the private one.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class StockItemHolder {
    CheckBox checkBox;
    TextView delBtn;
    ImageView dragId;
    ImageView firstTop;
    TextView stockCode;
    TextView stockName;

    private StockItemHolder() {
    }

    StockItemHolder(byte b) {
        this();
    }
}
