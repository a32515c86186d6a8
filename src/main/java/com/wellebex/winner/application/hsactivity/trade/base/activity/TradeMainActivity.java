/*
 * Shows the tabbed trade menu for the current account, and closes at once when there is no
 * account. The tabs come from the function config for the account type and function key. Without
 * tabs, the tab bar is hidden and a flat function list is shown. With tabs, each one is added and
 * the first is clicked, and onTabChanged loads each tab's functions with a per-tab cache. Static
 * helpers move to the next or previous menu entry, or to a default page after a logout. Swipe
 * gestures are wired only when AppConfig.appType is 2. When exit-on-back is configured, back
 * dismisses popups or quits the app.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.config.AppConfig;
import com.wellebex.winner.application.framework.NavigationRecorder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.contract.TradePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeItemAdapter;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.core.function.TradeFunction;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.MenuConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeMainActivity extends AbstractTradeTabListActivity implements
		TradePage {

	/**
	 * Created in onCreateActivity. It stays null when the activity finishes for lack of an
	 * account.
	 */
	private TradeItemAdapter listAdapter;
	private AdapterView.OnItemClickListener itemClickListener = new TabItemClickListener(this);
	private GestureDetector gestureDetector;
	/**
	 * Attached to a detector only when AppConfig.appType is 2.
	 */
	GestureDetector.OnGestureListener gestureListener = new TradeGestureListener(this);

	protected boolean exitPending = false;
	/** The menu views that a subclass's login view replaces. */
	protected View normalMenuView, normalTitleView, marginMenuView;

	/** Shows the login view in place of the menu; false: this page has none. */
	protected boolean showLoginView() {
		return false;
	}


	/**
	 * The flags are checked in precedence order: futures, then margin, then option, then general.
	 * An account flagged both futures and margin yields "futures". A current account must exist
	 * when this is called.
	 */
	final String getAccountType() {
		WinnerApplication application = (WinnerApplication) this
				.getApplication();
		boolean isFutures = application
				.getTradeManager().getCurrentAccount().isFutures();
		boolean isMargin = application
				.getTradeManager().getCurrentAccount().isMargin();
		boolean isOption = application
				.getTradeManager().getCurrentAccount().isOption();
		String accountType = isFutures ? "futures" : isMargin ? "margin"
				: isOption ? "option" : "general";
		return accountType;
	}

	/**
	 * 注销当前账号后打开剩余账号对应的交易首页
	 */
	static void switchToDefaultPage(TradeMainActivity activity) {
		// Logs out first, then routes by the session that remains. appType 2 always wins, then the
		// special-trade, margin and futures checks, and anything else opens "1-21-1". With no
		// session left, "1-21-1" opens, and for appType 2 "1-21-32" is recorded afterwards in
		// NavigationRecorder.
		WinnerApplication.getInstance().getTradeManager().logoutCurrentSession();
		AccountInfo session = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		if (session != null) {
			if (AppConfig.appType == 2) {
				ActivityNavigator.openPage(activity, "1-21-32");
			} else if (session.isSpecialTrade()) {
				ActivityNavigator.openPage(activity, "1-21-4");
			} else if (session.isMargin()) {
				ActivityNavigator.openPage(activity, "1-21-9");
			} else if (session.isFutures()) {
				ActivityNavigator.openPage(activity, "2-6");
			} else {
				ActivityNavigator.openPage(activity, "1-21-1");
			}
		} else {
			ActivityNavigator.openPage(activity, "1-21-1");
			if (AppConfig.appType == 2) {
				NavigationRecorder.getInstance().record("1-21-32");
			}
		}
	}

	private void updateItems(ArrayList<TradeFunction> items) {
		// The onItemsLoaded hook sees the list before the adapter receives it.
		onItemsLoaded(items);
		listAdapter.setItems(items);
		listAdapter.notifyDataSetChanged();
		
	}

	/**
	 * 打开菜单中当前功能的下一项，没有时打开"1-21-32"
	 */
	static boolean showNextPage(TradeMainActivity activity) {
		// Searches from the end, so when an id repeats, the last match counts. With 5 items and
		// the current key at index 4, next is 5, which is not below the size, so "1-21-32" opens.
		// "1-21-32" also opens when the key is not found. The method always returns true.
		MenuConfig.getInstance();
		ArrayList<MenuItem2> list = MenuConfig.getFunctionItems(activity.getAccountType());
		int next = -1;
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getId().equals(activity.getFunctionKey())) {
				next = i + 1;
				break;
			}
		}
		if (next < 0 || next >= list.size()) {
			ActivityNavigator.openPage(activity, "1-21-32");
		} else {
			ActivityNavigator.openPage(activity, list.get(next).getId());
		}
		return true;
	}

	/**
	 * 打开菜单中当前功能的上一项，没有时打开"1-21-32"
	 */
	static boolean showPreviousPage(TradeMainActivity activity) {
		// Searches from the start, so the first match counts. A match at index 0, or no match at
		// all, leaves previous below 0 and opens "1-21-32".
		MenuConfig.getInstance();
		ArrayList<MenuItem2> list = MenuConfig.getFunctionItems(activity.getAccountType());
		int previous = -1;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId().equals(activity.getFunctionKey())) {
				previous = i - 1;
				break;
			}
		}
		if (previous < 0) {
			ActivityNavigator.openPage(activity, "1-21-32");
		} else {
			ActivityNavigator.openPage(activity, list.get(previous).getId());
		}
		return true;
	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		// Without a current account, none of the setup below runs, and the page closes.
		if(((WinnerApplication)getApplication()).getTradeManager().getCurrentAccount() == null) {
			finish();
		} else {
		super.onCreateActivity(savedInstanceState);
		listAdapter = new TradeItemAdapter(this);
		setItemAdapter(listAdapter);
		setItemClickListener(itemClickListener);

		final ArrayList<TradeFunction> functions = 
			((WinnerApplication)getApplication()).getFunctionConfig().getTabs(getAccountType(),getFunctionKey());
		if(functions == null || functions.size() ==0 ) {
			hideTabBar();
			updateItems(((WinnerApplication)getApplication()).getFunctionConfig().getFunctions(getAccountType(),getFunctionKey(),null));
		} else {
			// Each tab carries its function key as its tag object. The first tab view is clicked
			// as soon as it is added, so the page starts on that tab.
			for(int i =0;i<functions.size();i++) {
				TradeFunction f = functions.get(i);
				View srcView = addTab(f.getName(),(Object) f.getKey());
				if(i == 0) {
					srcView.performClick();
				}
			}
		}
		if(AppConfig.appType == 2) {
		    gestureDetector = new GestureDetector(this,gestureListener);
		}
		}
	}

	/**
	 * Created on the first tab change with room for 2 entries. Each tab's list is fetched once per
	 * instance. A null result is cached too, because the lookup uses containsKey.
	 */
	private HashMap<String, ArrayList<TradeFunction>> tabDataCache;

	@Override
	protected final void onTabChanged(Object object) {
		// A tab without a tag object changes nothing.
		if(object != null) {
			String tabId = object.toString();
			if(tabDataCache == null) {
				tabDataCache = new HashMap<String, ArrayList<TradeFunction>>(2);
			}
			ArrayList<TradeFunction> tabData = null;
			if(tabDataCache.containsKey(tabId)){
				tabData = tabDataCache.get(tabId);
			} else {
				tabData = ((WinnerApplication)getApplication()).getFunctionConfig().getFunctions(getAccountType(),getFunctionKey(),tabId);
				tabDataCache.put(tabId, tabData);
			}
			updateItems(tabData);
		}
	}

	/**
	 * The title travels to the opened page as the "title" extra.
	 */
	protected void openPage(String functionId,String title) { 
			 Intent intent = new Intent();
			 intent.putExtra("title",title);
			 ActivityNavigator.openPageWithIntent(this, functionId,intent);
	}

	/**
	 * Does nothing by default. Subclasses can override it to inspect or change items before they
	 * are shown.
	 */
	protected void onItemsLoaded(ArrayList<TradeFunction> items) {
		
	}

	@Override
	protected final boolean handleMenuItemClick(View view, MenuItem2 item) {
		boolean handled = true;
		String id = item.getId();
		// Only "1-21-3" is handled here, with a logout confirmation. The later
		// setCancelable(false) overrides the earlier true, so the dialog can't be dismissed
		// without a button. Any other id returns false, leaving it to the caller.
		if (id != null && id.equals("1-21-3")) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(
							true).setTitle("温馨提示").setMessage("是否注销当前账号");
			dialogBuilder.setCancelable(false);
			dialogBuilder.setPositiveButton(android.R.string.ok,
					new LogoutConfirmListener2(this));
			dialogBuilder.setNegativeButton(android.R.string.cancel, null);
			AlertDialog dialog = dialogBuilder.create();
			dialog.show();
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Touches reach the gesture detector only when the global flag is on and a detector
		// exists. Every event still goes on to the superclass.
		if(EntrustConstants.gestureEnabled&&null!=gestureDetector){
			gestureDetector.onTouchEvent(event);
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	protected  final List<MenuItem2> getMenuItems() {
		List<MenuItem2> items = null;
		// For appType 2, the items come from AppConfig's tab config: set 3 when custom tabs are
		// on, otherwise set 2. They are copied into a new list, and a null array gives an empty
		// list. Other app types use MenuConfig's tab items for the account type.
		if(AppConfig.appType == 2) {
			items = new ArrayList<MenuItem2>();

			int appType = AppConfig.appType;
			if(WinnerApplication.getInstance().getConfig().isCustomTab()){
				appType = 3;
			}
			MenuItem2[] data = AppConfig.getTabConfig(appType).items;
			if(data != null) {
				for(int i=0;i<data.length;i++) {
					items.add(data[i]);
				}
			}
			
		} else {
           items =  MenuConfig.getTabItems(getAccountType()); 
		}
		return items;
		
	}

	@Override
	public final CharSequence getPageTitle() {
		return WinnerApplication.getInstance().getFunctionConfig().getTitle(getFunctionKey()); 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With exit-on-back configured, a back press closes any open side popup. With no popup
		// open, it quits the app. The key is reported as consumed either way. Other keys, or the
		// setting off, go to the superclass.
		boolean result = true;
		if (WinnerApplication.getInstance().getConfig().isExitOnBack()
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			if ((leftPopup != null && leftPopup
					.isShowing())
					|| (rightPopup != null && rightPopup
							.isShowing())) {
				dismissPopups();
				
			} else {
				WinnerApplication.getInstance().quit(this);
			}
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public void setContentView(int resId) {
		// The resId argument is ignored, and this layout is always used.
		super.setContentView(R.layout.winner_trade_main_activity);
	}
	
	@Override
	public final void goBack() {
		// Unlike onKeyDown, this closes any open popups and then quits in the same call.
		if (WinnerApplication.getInstance().getConfig().isExitOnBack()) {
			if ((leftPopup != null && leftPopup
					.isShowing())
					|| (rightPopup != null && rightPopup
							.isShowing())) {
				dismissPopups();
			}
			WinnerApplication.getInstance().quit(this);

		} else {
		super.goBack();
		}
	}

	static long lastClickTime;

}
