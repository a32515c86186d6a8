package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class ItemTagClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;
	
	ItemTagClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The view tag must be an Integer row index, or the cast fails. It becomes both the mode
		// and the selected row.
		activity.mode = (Integer) v.getTag();
		activity.tradeData.setIndex(activity.mode);
		TiQianGouHuiYuYueCheXiaoChaXunActivity.showCancelDialog(activity);
	}
}
