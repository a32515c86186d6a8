/*
 * Backs the edit list with parallel code and name lists. StockHandler passes in the same list
 * objects it stores on the activity, so edits made through either stay aligned by index. Each
 * row's checkbox, delete and move-to-top listeners are bound to that row's position.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;

import java.util.ArrayList;

final class StockEditAdapter extends ArrayAdapter<String> {
    final EditMyStockActivity activity;
    private ArrayList<String> codes;
    /**
     * -1 means no row is hidden; during a drag it holds the target slot.
     */
    private int hiddenPosition = -1;
    private ArrayList<String> names;

    StockEditAdapter(EditMyStockActivity me, ArrayList<String> codes, ArrayList<String> names) {
        super(me, R.layout.item_list_element, codes);
        this.activity = me;
        this.codes = codes;
        this.names = names;
    }

    public final void setHiddenPosition(int position) {
        this.hiddenPosition = position;
    }

    /**
     * Example: for codes [A,B,C], moveItem(0,2) removes A, giving [B,C], then inserts it at 2,
     * giving [B,C,A]. Nothing moves if either list is empty.
     */
    public final void moveItem(int start, int end) {
        if (this.codes.size() != 0 && this.names.size() != 0) {
            this.codes.add(end, this.codes.remove(start));
            this.names.add(end, this.names.remove(start));
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup group) {
        // A new row and holder are inflated on each call, so listeners always carry the current
        // position.
        StockItemHolder holder = new StockItemHolder((byte) 0);
        View row = this.activity.getLayoutInflater().inflate(R.layout.item_list_element, group, false);
        holder.stockName = (TextView) row.findViewById(R.id.stock_name);
        holder.stockCode = (TextView) row.findViewById(R.id.stock_code);
        holder.firstTop = (ImageView) row.findViewById(R.id.first_top);
        holder.dragId = (ImageView) row.findViewById(R.id.dragId);
        holder.delBtn = (TextView) row.findViewById(R.id.delBtn);
        holder.checkBox = (CheckBox) row.findViewById(R.id.my_stock_check_box);
        row.setMinimumHeight(60);
        holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, holder, position));
        holder.delBtn.setOnClickListener(new DeleteClickListener(this, position));
        holder.firstTop.setOnClickListener(new TopClickListener(this, position));
        EditMyStockActivity.bindItem(this.activity, holder, position);
        String key = holder.stockCode.getText().toString() + "  " + holder.stockName.getText().toString();
        // checkedMap keys are the code and name joined by two spaces. A missing or false entry
        // shows the drag handle and hides the delete button (0 is VISIBLE, 8 is GONE).
        if (this.activity.checkedMap.get(key) == null || !this.activity.checkedMap.get(key).booleanValue()) {
            holder.delBtn.setVisibility(8);
            holder.dragId.setVisibility(0);
        } else {
            holder.delBtn.setVisibility(0);
            holder.dragId.setVisibility(8);
        }
        // INVISIBLE (4) keeps the row's space, leaving a gap at the drop target.
        if (position == this.hiddenPosition) {
            row.setVisibility(4);
        }
        return row;
    }
}
