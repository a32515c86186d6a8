/*
 * Saves a changed number spinner of the K-line settings dialog into ConfigManager, as the
 * spinner's value cut to an int and written as a string. The key is fixed for the three MA
 * spinners. For indicator spinners 1 to 6 it is the parameter key at the same index of the market
 * item picked in itemSpinner.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.contract.SpinnerSelectCallback;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.goldenidea.ConfigManager;

import java.util.List;

/**
 *<p>K线设置: 变动监听<p> 
 */
final class KlineSpinnerListener implements SpinnerSelectCallback {
	final KlineSettingDialog owner;

	KlineSpinnerListener(
			KlineSettingDialog dailog) {
		owner = dailog;
	}

	@Override
	public final void onSpinnerChanged(NumberSpinner numberspinner) {
		// Without marketItems the list stays null, so indicator spinners save nothing.
		List<String> olist = null;
		if (owner.marketItems != null)
			olist = owner.marketItems
					.get(owner.itemSpinner.getSelectedItemPosition()).getParamKeys();

		String key = null;
		switch (numberspinner.getId()) {
		case R.id.kline_set_ma_first:
			key = "kline_set_ma1";
			break;
		case R.id.kline_set_ma_second:
			key = "kline_set_ma2";
			break;
		case R.id.kline_set_ma_third:
			key = "kline_set_ma3";
			break;
		case R.id.kline_set_ix_1:
			// KlineItemSelectListener hides spinners whose index is at or past the key count, so
			// only indexes that exist in the list are read here.
			if (olist != null)
				key = olist.get(0);
			break;
		case R.id.kline_set_ix_2:
			if (olist != null)
				key = olist.get(1);
			break;
		case R.id.kline_set_ix_3:
			if (olist != null)
				key = olist.get(2);
			break;
		case R.id.kline_set_ix_4:
			if (olist != null)
				key = olist.get(3);
			break;
		case R.id.kline_set_ix_5:
			if (olist != null)
				key = olist.get(4);
			break;
		case R.id.kline_set_ix_6:
			if (olist != null)
				key = olist.get(5);
			break;
		}

		if (key != null) {
			ConfigManager configmanager = WinnerApplication.getInstance().getConfigManager();
			configmanager.setValue(key, String
					.valueOf((int) numberspinner.getValue()));
		}

		return;
	}
}
