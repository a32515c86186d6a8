/*
 * Builds the K-line settings dialog in code: three MA spinners loaded from ConfigManager, an
 * indicator chooser, six parameter spinners in two rows of three, and a row of adjustment and
 * close buttons. Each indicator becomes a MarketItem with its config keys and labels "参数n".
 * Spinner changes, indicator choice and button taps go to listener objects that are each given
 * this dialog, so they reach its package-private fields; updateFQ keeps the chosen adjustment.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.model.MarketItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线设置: MA periods, indicator parameters (kept in ConfigManager) and the price adjustment.
 */
public class KlineSettingDialog extends Dialog {
	/** Indicator names and their parameter counts, as ConfigManager keeps kline_index_{name}{n}. */
	private static final String[] INDEXES = { "MACD", "RSI", "WR", "KDJ", "PSY", "BIAS", "VOLHS", "BOLL", "DMA", "VR", "DMI", "CCI" };
	/**
	 * Paired by index with INDEXES, so both arrays must keep the same length and order; the
	 * largest count is 3.
	 */
	private static final int[] COUNTS = { 3, 3, 2, 3, 2, 3, 3, 2, 3, 1, 2, 1 };

	/**
	 * One entry per INDEXES name, in the same order as the chooser's rows, so a chosen position
	 * indexes this list.
	 */
	List<MarketItem> marketItems = new ArrayList<MarketItem>();
	int selectedItem;
	final Spinner itemSpinner;
	final LinearLayout paramRowFirst;
	final LinearLayout paramRowSecond;
	final NumberSpinner[] paramSpinners = new NumberSpinner[6];
	final NumberSpinner[] maSpinners = new NumberSpinner[3];
	final KlineDateSetListener dateSetListener = new KlineDateSetListener(this);
	/** Gets the chosen indicator: position in arg1, name in obj. */
	Handler handler = new Handler(Looper.getMainLooper());
	/** Price adjustment: 0 forward, 1 back, 2 from the mark date, 3 none. */
	int fqMode = 3;
	int fqDate;

	public KlineSettingDialog(Context context) {
		super(context);
		setTitle("K线设置");
		for (int i = 0; i < INDEXES.length; i++) {
			List<String> keys = new ArrayList<String>();
			List<String> names = new ArrayList<String>();
			for (int n = 1; n <= COUNTS[i]; n++) {
				// Keys are the lower-cased name plus a 1-based number: MACD with count 3 gives
				// kline_index_macd1, kline_index_macd2 and kline_index_macd3.
				keys.add("kline_index_" + INDEXES[i].toLowerCase() + n);
				names.add("参数" + n);
			}
			marketItems.add(new MarketItem(INDEXES[i], keys, names));
		}
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		KlineSpinnerListener spinnerListener = new KlineSpinnerListener(this);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		int[] maIds = { R.id.kline_set_ma_first, R.id.kline_set_ma_second, R.id.kline_set_ma_third };
		for (int i = 0; i < 3; i++) {
			maSpinners[i] = new NumberSpinner(context, maIds[i]);
			maSpinners[i].setLabel("MA" + (i + 1));
			// Values come from config keys kline_set_ma1 to kline_set_ma3; setValue fires no
			// callback, so loading them is not reported as a change.
			maSpinners[i].setValue(config.getIntValue("kline_set_ma" + (i + 1)));
			maSpinners[i].setCallback(spinnerListener);
			root.addView(maSpinners[i]);
		}
		itemSpinner = new Spinner(context);
		itemSpinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, Arrays.asList(INDEXES)));
		itemSpinner.setOnItemSelectedListener(new KlineItemSelectListener(this));
		root.addView(itemSpinner);
		paramRowFirst = new LinearLayout(context);
		paramRowSecond = new LinearLayout(context);
		int[] ixIds = { R.id.kline_set_ix_1, R.id.kline_set_ix_2, R.id.kline_set_ix_3, R.id.kline_set_ix_4, R.id.kline_set_ix_5, R.id.kline_set_ix_6 };
		for (int i = 0; i < 6; i++) {
			// Spinners 0 to 2 go in the first row, 3 to 5 in the second.
			paramSpinners[i] = new NumberSpinner(context, ixIds[i]);
			paramSpinners[i].setCallback(spinnerListener);
			(i < 3 ? paramRowFirst : paramRowSecond).addView(paramSpinners[i]);
		}
		root.addView(paramRowFirst);
		root.addView(paramRowSecond);
		// One listener serves all five buttons, which differ only by the ids set below.
		KlineSetClickListener click = new KlineSetClickListener(this);
		int[] buttonIds = { R.id.kline_set_xr_forward, R.id.kline_set_xr_back, R.id.kline_set_xr_cancel, R.id.kline_set_xr_mark, R.id.kline_set_close };
		// Labels pair by index with buttonIds: forward, back, none, mark date and close, so both
		// arrays must stay in step.
		String[] texts = { "前复权", "后复权", "不复权", "标记日期", "关闭" };
		LinearLayout buttons = new LinearLayout(context);
		for (int i = 0; i < buttonIds.length; i++) {
			Button b = new Button(context);
			b.setId(buttonIds[i]);
			b.setText(texts[i]);
			b.setOnClickListener(click);
			buttons.addView(b);
		}
		root.addView(buttons);
		setContentView(root);
	}

	/** Records the price adjustment mode and, for mode 2, its date (yyyymmdd). */
	void updateFQ(int mode, int date) {
		fqMode = mode;
		// The date is stored whatever the mode, though only mode 2 uses it.
		fqDate = date;
	}
}
