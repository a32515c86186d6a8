package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.PinZhongSpinnerItemView;

/**
 * A variety chosen in the spinner: shows its name, unit, term, rates and quota, sets the continue
 * choice from its flags and selects the shareholder account of its market.
 */
final class PinZhongSelectedListener implements AdapterView.OnItemSelectedListener {
	final XinKaiHuiGouActivity activity;

	PinZhongSelectedListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		PinZhongSpinnerItemView item = activity.pinZhongItems[position];
		activity.pinZhongNameView.setText(item.getStockName());
		activity.tradeUnitView.setText(item.getBuyUnit());
		activity.deadlineView.setText(item.getBondTerm());
		activity.deadlineRateView.setText(item.getExpireYearRate());
		activity.aheadRateView.setText(item.getPreendYearRate());
		activity.enableQuotaView.setText(item.getEnableQuota());
		XinKaiHuiGouActivity.updateContinueState(activity, item.getPostponeFlag(), item.getEndDateFlag());
		XinKaiHuiGouActivity.selectShareholder(activity, item.getExchangeType());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
