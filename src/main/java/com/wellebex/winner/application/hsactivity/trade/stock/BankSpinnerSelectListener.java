/*
 * Keeps the currency choice of BankPostBalanceActivity in step with the chosen bank. A fresh
 * bankNames list gets the selected item's currency code and the spinner gets its display name, and
 * the currency row is visible only when one was found. Password rows are refreshed afterwards, and
 * unlike the securities listener the inputs are not cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class BankSpinnerSelectListener implements AdapterView.OnItemSelectedListener
{
	final BankPostBalanceActivity activity;

	BankSpinnerSelectListener(BankPostBalanceActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		if (this.activity.bankItems != null)
		{
			String str = ((TextView)paramView).getText().toString();
			List<String> localArrayList = new ArrayList<String>();
			this.activity.bankNames=new ArrayList<String>();
			// At most one currency can result. It comes from bankItems at the spinner position,
			// and only when the spinner text equals that item's bank name.
			if ((str.equals(this.activity.bankItems[paramInt].getBankName())) && (this.activity.bankItems[paramInt].getMoneyType() != null) && (this.activity.bankItems[paramInt].getMoneyType().trim().length() > 0))
			{
				String tempStr = StringUtils.getMoneyTypeName(this.activity.bankItems[paramInt].getMoneyType());
				if (tempStr.trim().length() > 0)
				{
					localArrayList.add(tempStr);
					this.activity.bankNames.add(this.activity.bankItems[paramInt].getMoneyType());
				}
			}
			// BankBalanceQueryListener treats an empty bankNames as no currency needed, so hiding
			// the row here matches that check.
			if (this.activity.bankNames.size() > 0)
			{
				String[] arrayOfString = new String[localArrayList.size()];
				localArrayList.toArray(arrayOfString);
				ArrayAdapter localArrayAdapter = new ArrayAdapter(this.activity, 17367048, arrayOfString);
				localArrayAdapter.setDropDownViewResource(17367049);
				this.activity.moneyTypeSpinner.setAdapter(localArrayAdapter);
				this.activity.moneyTypeRow.setVisibility(View.VISIBLE);
			}
			else
			{
				this.activity.moneyTypeRow.setVisibility(View.GONE);
			}
			BankPostBalanceActivity.updatePasswordRows(this.activity);
		}
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView)
	{
	}
}
