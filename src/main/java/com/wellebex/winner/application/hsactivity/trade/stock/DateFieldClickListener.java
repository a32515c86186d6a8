/*
 * Click handler shared by the search button and the date fields. The search button runs search();
 * any other clicked view is stored as dateEdit, so it must be an EditText, before dialog 4 opens.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

final class DateFieldClickListener implements View.OnClickListener
{
	final TradeWithDateActivity activity;

	DateFieldClickListener(TradeWithDateActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View paramView)
	{
		if (paramView.getId() == R.id.search_btn)
		{
			this.activity.search();
			return;
		}
		this.activity.dateEdit = ((EditText) paramView);
		activity.showDialog(4);
	}
}
