/*
 * A variant of the strait order form that lays out its own rows: it adds a position detail row and
 * drops the reason spinner and the available-funds row.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import java.util.EnumMap;

/** The designated-close form: the strait order form's rows with the position detail number and no reason. */
public class StraitZhiDingEntrustView extends StraitBuyEntrustView {
	public StraitZhiDingEntrustView(Context context) {
		super(context);
	}

	/**
	 * The parent's initViews is not called, so both maps are created here before the row and
	 * spinner helpers use them.
	 */
	@Override
	protected void initViews() {
		inputs = new EnumMap<DateConstants, TextView>(DateConstants.class);
		labels = new EnumMap<DateConstants, TextView>(DateConstants.class);
		row(DateConstants.code, "合约代码", new EditText(getContext()), InputType.TYPE_CLASS_TEXT);
		row(DateConstants.unit, "单位", new TextView(getContext()), 0);
		// A read-only row; its text is set from outside through getInputView(allot_no).
		row(DateConstants.allot_no, "持仓明细", new TextView(getContext()), 0);
		spinner(DateConstants.bs, "买卖方向", "买入", "卖出");
		row(DateConstants.price, "委托价格", new EditText(getContext()), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		row(DateConstants.amount, "委托数量", new EditText(getContext()), InputType.TYPE_CLASS_NUMBER);
		// No maxcanlable entry is added, so getInputView(maxcanlable) returns null here; the
		// inherited resetFields still works because price and amount exist.
		row(DateConstants.maxcanamount, "可转让", new TextView(getContext()), 0);
	}
}
