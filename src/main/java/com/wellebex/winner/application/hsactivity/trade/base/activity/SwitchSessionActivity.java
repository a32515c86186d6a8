/*
 * Lists the trade accounts the user can switch to and asks for confirmation when one is tapped.
 * Rows come first from the account history stored in settings under "account_his_list", with
 * duplicates dropped and rows flagged when a matching session is logged in. Logged-in sessions
 * that the history lacks are then added. A tap stores the row position in selectedIndex, builds a
 * prompt from the row text and opens dialog 3. Both dialog buttons go to one
 * SwitchSessionClickListener built with this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.quotecell.SettingsHelper;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 切换交易账号界面
 * 
 */
public class SwitchSessionActivity extends TradeAbstractListActivity {

	private Button addAccountBtn;
	ArrayAdapter<SessionItem> accountAdapter;

	/**
	 * Position of the last tapped row. It stays 0 until a row is tapped.
	 */
	protected int selectedIndex = 0;

	/**
	 * The same instance is returned for the positive and the negative button, so any difference
	 * between them must come from the button argument the listener receives.
	 */
	protected DialogInterface.OnClickListener dialogClickListener = new SwitchSessionClickListener(this);

	/**
	 * Maps a numeric type string to a label: 1 is ordinary trading, 2 is futures and 3 is margin
	 * trading. Any other number, or text that does not parse as an int such as "x", falls through
	 * to the unknown-type label, because the exception is swallowed.
	 */
	private static String sessionTypeName(String type) {
		try {
			switch (Integer.parseInt(type)) {
			case 1:
				return "普通交易";
			case 2:
				return "期货交易";
			case 3:
				return "融资融券";
			default:
				break;
			}
		} catch (Exception e) {
		}
		return "未知类型";
	}



	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_switchusers_activity);
		getStockListView().setOnCreateContextMenuListener(this);
		getStockListView().setTextFilterEnabled(false);
		getStockListView().requestFocus();
		getStockListView().requestFocusFromTouch();
		getStockListView().setScrollingCacheEnabled(true);
		getStockListView().setScrollContainer(true);

		List<AccountInfo> loginAccountList = WinnerApplication.getInstance().getTradeManager().getSessionList();

		// Keys are fund account + "," + trade type, for example "123,1". They are used only to
		// flag history rows as logged in.
		HashMap<String, Boolean> loginkeys = new HashMap<String, Boolean>();
		if (loginAccountList.size() > 0) {
			for (int i = 0; i < loginAccountList.size(); i++) {
				AccountInfo ai = loginAccountList.get(i);
				loginkeys.put(ai.getFundAccount() + "," + ai.getTradeType(), true);
			}
		}
	
		SettingsHelper db = SettingsHelper.getInstance(this);
		HashMap<String, Boolean> unlogkeys = new HashMap<String, Boolean>();
		SessionItem historyAccountItem = null;
		ArrayList<SessionItem> unlogitems = new ArrayList<SessionItem>();
		// If no SettingsHelper is returned, the history is skipped and only the logged-in sessions
		// are listed.
		if(db != null) {
		String historyAccountStr = db
				.get("account_his_list");
		if (!StringUtils.isEmpty(historyAccountStr)) {
			// Records are separated by "|" and fields by ",". Field 0 is the account, field 1 the
			// type and field 2 the account type, so "A,1,x|B,2,y" gives two rows.
			String[] accountList = historyAccountStr.split("\\|");
			for (int i = 0; i < accountList.length; i++) {
				String[] accountData = accountList[i].split(",");
				String key = accountData[0] + "," + accountData[1];
				// When the same account and type appear more than once in the history, only the
				// first record becomes a row.
				if (!unlogkeys.containsKey(key)) {
					unlogkeys.put(key, true);
					historyAccountItem = new SessionItem(accountData[0],
							accountData[1], sessionTypeName(accountData[1]),
							false);
					historyAccountItem.setAccountType(accountData[2]);
					if (loginkeys.containsKey(key))
						historyAccountItem.markLoggedIn();
					unlogitems.add(historyAccountItem);
				}
			}
		}
		}

		// Second pass: a session is added only when the history has neither its account key nor
		// its fund-account key under the same type. The new row uses the fund account and the
		// input type, and is created already flagged as logged in.
		if (loginAccountList.size() > 0) {
			for (int i = 0; i < loginAccountList.size(); i++) {
				AccountInfo ai = loginAccountList.get(i);
				//普通账号key 
				String key = ai.getAccount() + "," + ai.getTradeType();
				//资金账号key
				String accountkey = ai.getFundAccount() + "," + ai.getTradeType();
 
				if(!unlogkeys.containsKey(key) && !unlogkeys.containsKey(accountkey)) {
					String sessionType = String.valueOf(ai.getTradeType());
					historyAccountItem = new SessionItem(ai.getFundAccount(),
							sessionType, sessionTypeName(sessionType), true);
					historyAccountItem.setAccountType(ai.getInputType());
					unlogitems.add(historyAccountItem);
				}
			}
		}

		// Row order is the history records in stored order, then the sessions the history did not
		// cover. ArrayAdapter shows each item's toString.
		accountAdapter = new ArrayAdapter<SessionItem>(this,
				R.layout.switch_item_layout,
				unlogitems.toArray(new SessionItem[0]));
		super.setAdapter(accountAdapter);

		addAccountBtn = (Button) this.findViewById(R.id.add_account_btn);
		addAccountBtn.setOnClickListener(new AddAccountClickListener(this));

		// The parent setup runs last, after the adapter and the add-account button are in place.
		super.onCreateActivity(savedInstanceState);
	}

	/**
	 * The row view is cast to TextView, so the root of switch_item_layout must be a TextView. Its
	 * text goes into the prompt that is set before dialog 3 is requested.
	 */
	@Override
	protected final void onItemClick(ListView l, View v, int position, long id) {
		selectedIndex = position;
		defaultMessage = "是否切换至\n" + ((TextView) v).getText();
		showDialog(3);
	}

	@Override
	public final CharSequence getPageTitle() {
		return "切换交易账号";
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return dialogClickListener;
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return dialogClickListener;
	}
}
