package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

/**
 * The my-stocks tabs: quotes, news, recently viewed; the edit tab opens the edit screen and leaves
 * the selection where it is.
 */
final class MyStockTabListener implements BlockActivityPresenter {
	final MyStockActivity activity;

	MyStockTabListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabClick(View view) {
		String label = ((TextView) view).getText().toString();
		if (label.equals(activity.editLabel)) {
			Intent intent = new Intent(activity, EditMyStockActivity.class);
			intent.putExtra("activity_id", activity.getActivityId());
			activity.startActivity(intent);
			return false;
		}
		if (label.equals("自选资讯")) {
			activity.pageTitle = "自选资讯";
		} else if (label.equals("最近浏览")) {
			activity.pageTitle = "最近浏览";
		} else {
			activity.pageTitle = "我的自选";
		}
		activity.startIndex = 0;
		activity.refresh();
		return true;
	}
}
