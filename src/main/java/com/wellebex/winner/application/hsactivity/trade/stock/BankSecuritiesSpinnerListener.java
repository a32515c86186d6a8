/*
 * Rebuilds the currency choices of BankSecuritiesActivity when a bank is chosen. The selected
 * bank's one currency code goes into bankNames, and its display name goes into a new adapter for
 * moneyTypeSpinner. The currency row is shown only if that produced an entry. Password rows are
 * then updated, and the inputs are cleared on every selection, even when no bank array is loaded.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;

final class BankSecuritiesSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final BankSecuritiesActivity activity;

	BankSecuritiesSpinnerListener(BankSecuritiesActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		if (this.activity.bankArray != null)
		{
			String t = ((TextView)paramView).getText().toString();
			ArrayList<String> localArrayList1 = new ArrayList<String>();
			this.activity.bankNames=new ArrayList<String>();
			// The currency is taken only if the spinner's shown text equals the bank name at the
			// same index. If the spinner entries and bankArray disagree, no currency results.
			if ((t.equals(this.activity.bankArray[paramInt].getBankName())) && (this.activity.bankArray[paramInt].getMoneyType() != null) && (this.activity.bankArray[paramInt].getMoneyType().trim().length() > 0))
			{
				String tempStr = StringUtils.getMoneyTypeName(this.activity.bankArray[paramInt].getMoneyType());
				// A code with a blank display name is left out of both lists, so bankNames and the
				// adapter entries stay in step.
				if (tempStr.trim().length() > 0)
				{
					localArrayList1.add(tempStr);
					this.activity.bankNames.add(this.activity.bankArray[paramInt].getMoneyType());
				}
			}
			if (this.activity.bankNames.size() > 0)
			{
				String[] arrayOfString = new String[localArrayList1.size()];
				localArrayList1.toArray(arrayOfString);
				ArrayAdapter localArrayAdapter = new ArrayAdapter(this.activity, 17367048, arrayOfString);
				localArrayAdapter.setDropDownViewResource(17367049);
				this.activity.moneyTypeSpinner.setAdapter(localArrayAdapter);
				this.activity.moneyTypeRow.setVisibility(0);
			}
			else
			{
				this.activity.moneyTypeRow.setVisibility(8);
			}
			BankSecuritiesActivity.updatePasswordRows(this.activity);
		}
		this.activity.clearInputs();
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView)
	{
	}
}
