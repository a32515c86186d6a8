package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.PinZhongSpinnerItemView;

/**
 * The continue (续做) box: for a variety whose end date is entered (end date flag "1"), the end
 * date row shows while the box is checked.
 */
final class ContinueCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final XinKaiHuiGouActivity activity;

	ContinueCheckedChangeListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (activity.pinZhongItems == null) {
			return;
		}
		PinZhongSpinnerItemView item = activity.pinZhongItems[activity.selectedIndex];
		if ("1".equals(item.getEndDateFlag())) {
			activity.endDateRow.setVisibility(checked ? View.VISIBLE : View.GONE);
		}
	}
}
