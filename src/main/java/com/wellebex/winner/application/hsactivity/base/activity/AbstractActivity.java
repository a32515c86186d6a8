/*
 * Base activity for the app's pages. onCreate checks login and a security exit, reads the page id
 * from the intent extra "activity_id", builds a root layout with a main area and a bottom menu
 * bar, then calls the subclass's initContent and, unless the page is shown as a view, sets up the
 * custom title bar. setContentView places the subclass layout either in a tab-bar group for pages
 * implementing BlockPageHost or in mainView, and builds the bottom menu of up to six buttons from
 * the page's menu items. The activity id is the shared key: page info, menu items, button
 * selection and the title lookup all use it. It also keeps the idle lock thread pointed at a live
 * activity on create, touch, resume and destroy, and supplies numbered managed dialogs whose
 * content subclasses shape through overridable hooks.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.hybrid.BaseActivity;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.application.hsactivity.base.lock.IdleLockThread;
import com.wellebex.winner.application.hsactivity.base.menu.MenuSelectListener;
import com.wellebex.winner.application.hsactivity.base.menu.MoreMenuAdapter;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.navigation.ActivityStack;
import com.wellebex.winner.application.page.PageInfo;
import com.wellebex.winner.application.page.PageInfoProvider;
import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.application.widget.TabBarView;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.MenuConfig;
import com.wellebex.winner.quotecell.SecurityChecker;
import com.wellebex.winner.quotecell.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractActivity extends BaseActivity implements PageInfoProvider {
	/**
	 * Returned by getDialogMessage unless a subclass overrides that hook, so it is the default
	 * text of alert dialogs 3, 5 and 13.
	 */
	public String defaultMessage = "提示";

	/**
	 * Both overloads pass straight to StringUtils.showToast and need no activity instance because
	 * they are static.
	 */
	public static void showToast(int message) {
		StringUtils.showToast(message);
	}

	public static void showToast(String message) {
		StringUtils.showToast(message);
	}

	/**
	 * Created in setContentView only for BlockPageHost pages with more than one block title, so it
	 * stays null elsewhere.
	 */
	protected TabBarView tabBar;

	protected ImageButton navigationButton;
	protected ImageButton home;
	protected ImageButton searchButton;
	/**
	 * Built by initBottomMenu as six buttons, with unused slots set to gone; null until that
	 * method fills the bar.
	 */
	public Button[] menuButtons;
	/**
	 * Primary custom keyboard, created lazily by showSoftKeyBoard; onPause dismisses it and drops
	 * the reference, so the next showSoftKeyBoard creates a new instance.
	 */
	public MySoftKeyBoard softKeyBoard;
	/**
	 * Checked by the back key and closeKeyBoards and dismissed in onPause, but not created in this
	 * class.
	 */
	public MySoftKeyBoard secondSoftKeyBoard;
	/**
	 * Assigned in onCreateDialog case 0, so it stays null until progress dialog 0 is first
	 * created; isProgressShowing and dismissProgressDialog treat null as not showing.
	 */
	ProgressDialog progressDialog;
	protected InputMethodManager imm;
	/**
	 * Inflated by createMoreMenu and again by onCreateDialog case 1, which replaces the field, so
	 * setMoreMenuItems sets the adapter on whichever grid was inflated last.
	 */
	protected GridView moreMenu;

	/**
	 * Built once by createMoreMenu; showMoreMenu and dismissMoreMenu use it without a null check,
	 * so setMoreMenuItems must have run first.
	 */
	private Dialog moreMenuDialog;
	// 主视图
	public LinearLayout rootLayout ;
	/**
	 * Child of rootLayout that receives the subclass layout; both are created in onCreate, so any
	 * setContentView call must come after that point.
	 */
	public LinearLayout mainView ;
	/**
	 * Read from the intent extra "activity_id" and may be null when the extra is absent; it keys
	 * PageManager lookups, menu selection, the page title and the more-menu adapter.
	 */
	private String activityId;

	/**
	 * Creates the grid and its dialog only on the first call, so repeated setMoreMenuItems calls
	 * reuse one dialog and only swap the adapter.
	 */
	private void createMoreMenu() {
		if (moreMenuDialog == null) {
			moreMenu = (GridView) LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null);
			moreMenuDialog = createMenuDialog(moreMenu);

		}
	}

	/**
	 * Anchors the dialog at the bottom with a y offset of the bottom bar height plus 3 pixels, so
	 * it sits just above the bar; before the bar is laid out its height reads 0 and the offset is
	 * just 3. The content width is the screen width minus 20, e.g. 1080 gives 1060.
	 */
	protected final Dialog createMenuDialog(GridView view) {
		Dialog dialog = new Dialog(this, R.style.menuDialog);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// 菜单对话框显示在底部菜单栏之上
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.y = bottomLayout.getHeight() + 3;
		window.setAttributes(attributes);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		LinearLayout layout = new LinearLayout(this);
		layout.addView(view);
		dialog.addContentView(layout, new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() - 20,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return dialog;
	}

	@Override
	public final PageInfo getPageInfo() {
		return PageManager.getInstance().findPage(activityId);
	}

	public final void setBottomVisibility(int visibility) {
		bottomLayout.setVisibility(visibility);
	}

	/**
	 * Listener hook for dialog 4; the default null gives a date picker that reports nothing back.
	 */
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return null;
	}

	/**
	 * Listener hook for dialog 8; the default null gives a time picker that reports nothing back.
	 */
	protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a login session the page sends the user to the start screen and returns before
		// any layout is built.
		if (LoginSession.getCurrent() == null) {
			ActivityNavigator.goToStart(this);
			finish();
			return;
		}
		// When the security check asks for an exit, the notification with id R.drawable.app_icon
		// is cancelled and the process is killed.
		if (SecurityChecker.shouldExit(getApplicationContext())) {
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.cancel(R.drawable.app_icon);
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
		Intent intent = getIntent();
		// An "isview" extra equal to "true" marks a page embedded as a view: it is not pushed on
		// the activity stack and gets no custom title feature and no title setup.
		activityId = intent.getStringExtra("activity_id");
		String isView = intent.getStringExtra("isview");		
		// Pages whose type is 100, and pages with no page info, are also left off the activity
		// stack.
		if (!"true".equals(isView) && getPageInfo()!=null && getPageInfo().getType() != 100) {
			//activity文件保持栈,以便于返回点击事件的操作。
			ActivityStack.getInstance().push(this);
		}
		// The root and its two children must exist before initContent, because the subclass's
		// setContentView fills mainView and rebuilds bottomLayout.
		rootLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.abstract_activity_main_layout, null);
        this.mainView = (LinearLayout) rootLayout.findViewById(R.id.main_up_layout);
        this.bottomLayout  = (LinearLayout) rootLayout.findViewById(R.id.main_down_layout);
		// The window feature must be requested before any content is set, which is why this
		// precedes initContent.
		if (!"true".equals(isView)) {
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		}

		initContent(savedInstanceState);

		// initTitle follows initContent because setFeatureInt and the findViewById calls for the
		// title views need the window content in place.
		if (!"true".equals(isView)) {
			initTitle();
		}
		// Both buttons are null for view pages and custom-title pages; the setters skip null.
		setBackIcon(navigationButton);
		setSearchIcon(searchButton);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With idle lock enabled, the shared lock thread is pointed at this activity and its
		// context, started and marked unlocked.
		if (WinnerApplication.getInstance().getTradeManager().isIdleLockEnabled()) {
			IdleLockThread.getInstance().activity = this;
			IdleLockThread.getInstance().context = getApplicationContext();
			IdleLockThread.getInstance().start();
			IdleLockThread.getInstance().locked = false;
		}
		// When no quote init data exists, it is rebuilt from the base64 string in config key
		// "quote_init_data"; the constructor is called only for its effect, and any failure is
		// swallowed so the page still opens.
		if (QuoteInitData.getInstance() == null) {
			String str = ((WinnerApplication) getApplication()).getConfig().getString("quote_init_data");
			if (!TextUtils.isEmpty(str)) {
				try {
					byte[] base64 = StringUtils.decodeBase64(str);
					new QuoteInitData(base64);
				} catch (Exception e) {
				}
			}
		}
		// Pages shown as views ("isview") and pages with their own title bar have no searchButton.
		if (searchButton != null && (!hasSearch() || WinnerApplication.getInstance().getMenuSettings().isSearchDisabled())) {
			searchButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Static, so it holds the title container of whichever activity ran initTitle last.
	 */
	public static RelativeLayout screenLayout;
	public TextView titleText;
	public TextView titleChild;
	/**
	 * Bar inside rootLayout that initBottomMenu clears and refills on each setContentView call.
	 */
	private LinearLayout bottomLayout;
	/**
	 * A subclass points this at its field before showing dialog 4 or 8; onPrepareDialog reads its
	 * tag or text to seed the picker.
	 */
	public EditText dateEdit;

	/**
	 * A subclass returns false here to hide searchButton at the end of onCreate.
	 */
	public boolean hasSearch() {
		return true;

	}

	public void setBackIcon(ImageButton button) {
		if (button != null) {
			button.setImageResource(R.drawable.home_title_btn_back);

		}
	}

	public void setSearchIcon(ImageButton button) {
		if (button != null) {
			button.setImageResource(R.drawable.home_title_btn_search);

		}
	}

	/**
	 * This one instance is wired to the navigation, search and set buttons in initTitle.
	 */
	protected View.OnClickListener navClickListener = new NavigationClickListener(this);

	protected ImageButton messageButton;

	public void onPageRefresh() {
	}

	/**
	 * Returning true skips the winner_title setup in initTitle, leaving the title views and these
	 * buttons null; the back-button hiding step still runs if navigationButton was assigned
	 * elsewhere.
	 */
	protected boolean hasCustomTitle() {
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (WinnerApplication.getInstance().getTradeManager().isIdleLockEnabled()
				&& !WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isSuspended()) {
			IdleLockThread.getInstance().activity = this;
			IdleLockThread.getInstance().context = getApplicationContext();
			IdleLockThread.getInstance().start();
			IdleLockThread.getInstance().locked = false;
		}
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * Returns the configured menu list of the page, or a new empty list when no page matches
	 * activityId; initBottomMenu removes hidden items from the returned list in place.
	 */
	protected List<MenuItem2> getMenuItems() {
		PageInfo pi = PageManager.getInstance().findPage(activityId);
		List<MenuItem2> menus = new ArrayList<MenuItem2>();
		if (pi != null) {
			menus = pi.getMenuItems();
		}
		return menus;

	}

	/**
	 * Sets one bottom button's selected and enabled state against activityId. Two id caches are
	 * built on the first call: quote ids are the parts before ':' in each comma-separated entry of
	 * config "quote_function", e.g. "a:x,b:y" gives [a, b]; trade ids are the ids of the "general"
	 * and "margin" menus. An empty cache counts as unbuilt and is rebuilt.
	 */
	protected void updateMenuButton(MenuItem2 item, Button btn) {
		if (quoteFunIds == null || quoteFunIds.size() == 0) {
			quoteFunIds = new ArrayList<String>();
			String str_config = WinnerApplication.getInstance().getConfig().getString("quote_function");

			String[] fs = str_config.split(",");
			for (int i = 0; i < fs.length; i++) {
				String[] kv = fs[i].split(":");
				String id = kv[0];
				quoteFunIds.add(id);
			}
		}
		if (tradeIds == null || tradeIds.size() == 0) {
			tradeIds = new ArrayList<String>();
			List<MenuItem2> zhmenus = MenuConfig.getInstance().getMenus("general");
			List<MenuItem2> rzrqmenus = MenuConfig.getInstance().getMenus("margin");

			for (MenuItem2 item2 : zhmenus) {
				tradeIds.add(item2.getId());
			}
			for (MenuItem2 item2 : rzrqmenus) {
				tradeIds.add(item2.getId());
			}
		}

		// The button of the current page is selected and disabled, so tapping it does nothing.
		if (item != null && btn != null && activityId.equals(item.getId())) {
			btn.setEnabled(false);
			btn.setSelected(true);
		} else if (item != null && btn != null) {
			String itemId = item.getId();
			// On a page whose id is a quote id, the button "1-21-31" is selected and enabled only
			// if no button in menuButtons is selected yet; buttons later in the row have not been
			// processed, since initBottomMenu calls this once per button in order.
			if (quoteFunIds != null && quoteFunIds.size() != 0 && quoteFunIds.contains(activityId) && itemId != null
					&& itemId.equals("1-21-31")) {
				boolean selected = false;
				for (int i = 0; i < menuButtons.length; i++) {
					selected = menuButtons[i].isSelected();
					if (selected) {
						break;
					}
				}
				if (!selected) {
					btn.setEnabled(true);
					btn.setSelected(true);
				}
			}
			// On a page whose id is a trade id, the "trade" button is selected but left enabled.
			if (tradeIds != null && tradeIds.size() != 0 && tradeIds.contains(activityId) && itemId != null
					&& itemId.equals("trade")) {
				btn.setEnabled(true);
				btn.setSelected(true);
			}
			// On page "1-21-32" the "trade" button is selected and disabled; in every other case
			// the button is selected when one of its sub-items has activityId as its id.
			if (activityId.equals("1-21-32") && itemId != null && itemId.equals("trade")) {
				btn.setEnabled(false);
				btn.setSelected(true);
			} else {

				MenuItem2[] subs = item.getSubItems();
				if (subs != null && subs.length > 0) {
					for (MenuItem2 submenu : subs) {
						if (submenu != null && activityId.equals(submenu.getId())) {
							btn.setSelected(true);
							continue;
						}
					}
				}
			}
		}

	}

	private View.OnClickListener menuItemClickListener = new MenuButtonClickListener(this);
	private MenuSelectListener menuSelectListener = new MoreMenuSelectListener(this);
	/**
	 * Caches filled by updateMenuButton and kept for this activity's lifetime.
	 */
	private List<String> quoteFunIds;
	private List<String> tradeIds;

	/**
	 * Posts to the UI thread, so callers on worker threads can use it.
	 */
	public final void showMessage(final String msg) {
		runOnUiThread(new ShowMessageRunnable(this, msg));

	}

	/**
	 * Installs the winner_title custom title, binds its views and listeners, and sets the title
	 * text from the intent extra "title" or from getTitleText. It relies on FEATURE_CUSTOM_TITLE,
	 * which onCreate requests under the same non-view condition under which it calls this method.
	 */
	protected void initTitle() {

		if (!hasCustomTitle()) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
			screenLayout = (RelativeLayout) findViewById(R.id.screen);
			titleText = (TextView) findViewById(R.id.title_text);
			titleChild = (TextView) findViewById(R.id.title_child);
			messageButton = (ImageButton) findViewById(R.id.message_button);
			navigationButton = (ImageButton) findViewById(R.id.home_button);
			if (navigationButton != null) {
				navigationButton.setOnClickListener(navClickListener);
				// The message button is changed only on pages that show navigation: shown with its
				// listener when function "1-22" is enabled, gone otherwise.
				if (isNavigationVisible()) {
					if (WinnerApplication.getInstance().getMenuSettings().isFunctionEnabled("1-22")) {
						messageButton.setImageResource(R.drawable.top_icon_message);
						messageButton.setVisibility(View.VISIBLE);
						messageButton.setOnClickListener(new MessageButtonClickListener(this));
					} else {
						messageButton.setVisibility(View.GONE);

					}
				}
			}
			searchButton = (ImageButton) findViewById(R.id.search_button);
			if (searchButton != null) {
				searchButton.setOnClickListener(navClickListener);
			}
			home = (ImageButton) findViewById(R.id.set_button);
			if (home != null) {
				home.setOnClickListener(navClickListener);
				// Otherwise the set button keeps the visibility from the title layout.
				if (isNavigationVisible()) {
					home.setVisibility(View.VISIBLE);
				}
			}
			if (titleText != null) {
				String title = getIntent().getStringExtra("title");
				if (title != null) {
					titleText.setText(title);
				} else {

					// getTitleText yields the configured page title or the app name.
					titleText.setText(getTitleText().toString().trim());
				}
			}
		}
		if (navigationButton != null) {

			// On pages without navigation, the back button is hidden when the page is itself an
			// item of its bottom menu, or when the menu has a "trade" item and the page is one of
			// "1-21-4", "1-21-9" or "1-21-24".
			boolean ishide = false;
			if (!isNavigationVisible()) {
				// 当前页面本身在底部菜单中时隐藏返回按钮
				for (MenuItem2 item2 : getMenuItems()) {
					String id = item2.getId();
					if (id != null && id.equals(activityId)) {
						ishide = true;
						break;
					} else if ("trade".equals(id)) {
						if (("1-21-4".equals(activityId)) || ("1-21-9".equals(activityId)) || ("1-21-24".equals(activityId))) {
							ishide = true;
							break;
						}
					}

				}
			}
			if (ishide) {
				navigationButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The default false hides the message and set buttons from initTitle and allows the
	 * back-button hiding.
	 */
	protected boolean isNavigationVisible() {
		return false;
	}

	/**
	 * Rebuilds the bottom bar on each call. It is hidden for view pages and pages with no menu
	 * items; otherwise six buttons are always created, the first min(count, 6) filtered items fill
	 * them and the rest are gone. E.g. 4 items give 4 visible buttons and 2 gone; 9 items show
	 * only the first 6.
	 */
	protected final void initBottomMenu() {
		String isView = getIntent().getStringExtra("isview");

		if ("true".equals(isView)) {
			this.bottomLayout.setVisibility(View.GONE);

		} else {
			List<MenuItem2> menus = this.getMenuItems();
			if (menus.size() == 0) {
				this.bottomLayout.setVisibility(View.GONE);
			} else {
				removeHiddenItems(menus);
				this.bottomLayout.removeAllViews();
				menuButtons = new Button[6];
				LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				paras.setMargins(1, 1, 1, 1);
				// Weight 1 with WRAP_CONTENT shares the spare width evenly among the visible
				// buttons, since gone buttons take no space.
				paras.weight = 1;
				for (int i = 0; i < 6; i++) {

					menuButtons[i] = new Button(this);
					menuButtons[i].setLayoutParams(paras);

					menuButtons[i].setPadding(4, 4, 4, 4);
					menuButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);// 把字体变小，免的导航栏的字显示不出来。
					try {
						// Text colour follows the states of menu_color_selector, so selected
						// buttons change colour; a failed parse is only logged and the button
						// keeps its default colour.
						menuButtons[i].setTextColor(ColorStateList.createFromXml(getResources(), getResources().getXml(R.drawable.menu_color_selector)));
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					menuButtons[i].setBackgroundResource(R.drawable.munu_background_states);
					menuButtons[i].setOnClickListener(menuItemClickListener);
					this.bottomLayout.addView(menuButtons[i]);
				}

				int count = menus.size();
				if (count > 6) count = 6;
				for (int i = 0; i < count; i++) {
					MenuItem2 item = menus.get(i);
					if (item != null) {
						// A non-blank name takes priority over the string resource; nameResId also
						// becomes the button's view id.
						if (item.name != null && item.name.trim().length() > 0) {
							menuButtons[i].setText(item.name.trim());

						} else {
							menuButtons[i].setText(item.nameResId);
						}
						menuButtons[i].setId(item.nameResId);

						menuButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);

						// The item is kept as the button's tag, where the shared
						// menuItemClickListener can get at it from the clicked view.
						menuButtons[i].setTag(item);
						updateMenuButton(item, menuButtons[i]);
					}
				}
				if (count < 6) for (int i = count; i < 6; i++)
					menuButtons[i].setVisibility(View.GONE);

			}
			
		}
	}
	/**
	 * Removes items in place: ids in the hidden set that have no enabled entry, and "1-92" when
	 * config "source_of_information" is false. Items with a null or empty id are kept. After each
	 * removal i steps back, so the item that shifted into slot i is still checked.
	 */
	private static void removeHiddenItems(List<MenuItem2> oldItems) {
			Set<String> set = WinnerApplication.getInstance().getMenuSettings().getHiddenIds();
			HashMap<String, String> hashMap = WinnerApplication.getInstance().getMenuSettings().getEnabledIds();
			boolean isInformationCouldUse=WinnerApplication.getInstance().getConfig().getBoolean("source_of_information");
			for (int i = 0; i < oldItems.size(); i++) {
				MenuItem2 e = oldItems.get(i);
				String id = e.getId();
				if(null==id||"".equals(id))
					continue;
				if (set.contains(id) && !hashMap.containsKey(id) || ("1-92".equals(id) && !isInformationCouldUse)) {
					oldItems.remove(i);
					i--;
				} else {
					continue;
				}
			}
		}

	protected final View.OnClickListener getNavClickListener() {
		return navClickListener;
	}

	/**
	 * Returns the title configured for activityId, falling back to app_name when there is no title
	 * table or no entry for this id.
	 */
	public CharSequence getTitleText() {
		if (WinnerApplication.getInstance().getPageTitles() == null) {
			return getResources().getString(R.string.app_name);
		} else {
			String name = WinnerApplication.getInstance().getPageTitles().getTitle(activityId);
			if (name == null) name = getResources().getString(R.string.app_name);
			return name;
		}
	}

	public void onPageReady() {
	}

	/**
	 * Created with the activity on the main thread; holds timeoutRunnable for the progress dialog
	 * and is passed to the tab bar.
	 */
	Handler handler = new Handler();

	/**
	 * Shows managed dialog 0 only when it is not created yet or not showing, so repeated calls do
	 * not stack; exceptions from showDialog are caught and logged.
	 */
	public final void showProgressDialog() {
		try {
			if (progressDialog == null || !progressDialog.isShowing()) showDialog(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	Runnable timeoutRunnable = new ProgressTimeoutRunnable(this);

	public final boolean isProgressShowing() {
		return progressDialog != null ? progressDialog.isShowing() : false;
	}

	/**
	 * Removes any pending timeoutRunnable first, so a dismissed dialog gets no late timeout
	 * action.
	 */
	public final void dismissProgressDialog() {
		handler.removeCallbacks(timeoutRunnable);
		if (progressDialog != null && progressDialog.isShowing()) dismissDialog(0);
	}

	public final void showMoreMenu() {
		moreMenuDialog.show();
	}

	protected final void dismissMoreMenu() {
		moreMenuDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = null;
		ProgressDialog progressDialog = null;
		DialogInterface.OnClickListener positiveListener = null;
		DialogInterface.OnClickListener negativeListener = null;
		switch (id) {
			case 0:
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("加载数据,请稍候……");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(true);
				progressDialog.setButton("关闭", new ProgressCloseListener(this));
				// The local shadows the field. Storing it lets isProgressShowing and
				// dismissProgressDialog see the dialog.
				this.progressDialog = progressDialog;
				dialog = progressDialog;
				break;
			case 1:
				moreMenu = (GridView) LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null);
				dialog = createMenuDialog(moreMenu);
				break;
			case 4:
				// The initial date, year 2010, month index 0, day 1, is replaced in
				// onPrepareDialog before each show.
				DatePickerDialog dpd = new DatePickerDialog(this,
				// 绑定监听器
						getDateSetListener()
						// 设置初始日期
						, 2010, 0, 1);
				// The picker is its own positive-button listener, so pressing "确定" goes through
				// DatePickerDialog's click handling and reaches the date listener.
				dpd.setButton("确定", dpd);
				dialog = dpd;
				break;
			// The time picker starts at 9:30 in 24-hour mode; onPrepareDialog replaces this before
			// each show.
			case 8:
				// 创建一个TimePickerDialog实例，并把它返回
				dialog = new TimePickerDialog(this, // 绑定监听器
						getTimeSetListener(), 9, 30, true);
				break;
			/**
			 * 标准提示框
			 */
			case 10:
				dialog = new AlertDialog.Builder(this).setCancelable(true).create();
				break;
			case 3:
				builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
						.setTitle(getDialogTitleRes()).setMessage(getDialogMessage());
				// This overrides the earlier setCancelable(true), so dialog 3 cannot be cancelled
				// with back.
				builder.setCancelable(false);
				positiveListener = getPositiveListener();
				if (positiveListener != null) builder.setPositiveButton(android.R.string.ok,
						positiveListener);
				negativeListener = getNegativeListener();
				if (negativeListener != null) builder.setNegativeButton(android.R.string.cancel,
						negativeListener);
				dialog = builder.create();
				break;
			/**
			 * 确认框
			 */
			case 5:
				builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
						.setTitle(R.string.confirm_title).setMessage(getDialogMessage());
				positiveListener = getPositiveListener();
				if (positiveListener != null) builder.setPositiveButton(android.R.string.ok,
						positiveListener);
				negativeListener = getNegativeListener();
				if (negativeListener != null) builder.setNegativeButton(android.R.string.cancel,
						negativeListener);
				dialog = builder.create();
				break;
			case 13:
				builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
						.setTitle(R.string.confirm_title).setMessage(getDialogMessage());
				positiveListener = getPositiveListener();
				if (positiveListener != null) builder.setPositiveButton(android.R.string.ok,
						positiveListener);
				dialog = builder.create();
				break;
		}
		return dialog;
	}

	public DialogInterface.OnClickListener getPositiveListener() {
		return null;
	}

	public DialogInterface.OnClickListener getNegativeListener() {
		return null;
	}

	public int getDialogTitleRes() {
		return R.string.dialog_title_waring_defalut;
	}

	/**
	 * Read on every show of dialog 3 but only at creation for dialogs 5 and 13, so later message
	 * changes reach only dialog 3.
	 */
	public String getDialogMessage() {
		return defaultMessage;
	}

	public final String getActivityId() {
		return activityId;
	}

	/**
	 * Called from onCreate after rootLayout exists and before initTitle; subclasses set their
	 * content view here.
	 */
	public abstract void initContent(Bundle savedInstanceState);

	List<MenuItem2> menuItems;

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
			case 4 : {
				// The text of dateEdit, or its tag when set, is read as eight digits: the first
				// four give the year, the next two the month minus 1 and the last two the day.
				Calendar c = null;
				int year = 0, month = 0, day = 0;
				if (dateEdit != null) {
					String date = dateEdit.getText().toString();
					if (dateEdit.getTag() != null) {
						date = (String) dateEdit.getTag();
					}
					if (date.length() == 8) {
						try {
							// 年份只在年月日都解析成功后才采用
							int parsedYear = Integer.parseInt(date.substring(0, 4));
							month = Integer.parseInt(date.substring(4, 6)) - 1;
							day = Integer.parseInt(date.substring(6));
							year = parsedYear;
						} catch (Exception e) {
						}
					}
				}
				// A year of 0 means nothing usable was parsed, so today's date is used.
				if (year == 0) {
					// 获取当前的年、月、日
					c = Calendar.getInstance();
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
				}
				((DatePickerDialog) dialog).updateDate(year, month, day);
				break;
			}
			case 8 : {
				Calendar c = null;
				int hour = 0, minute = 0;
				// Text is split on ':' into hour and minute, e.g. "14:05" gives 14 and 5; an empty
				// or missing field leaves hour 0, and an hour of 0 selects the current time.
				if (dateEdit == null || dateEdit.getText().toString().trim().length() == 0) {

				} else {
					String date = dateEdit.getText().toString();
					hour = Integer.parseInt(date.split(":")[0].trim());
					minute = Integer.parseInt(date.split(":")[1].trim());

				}
				if (hour == 0) {
					// 获取当前的小时、分钟
					c = Calendar.getInstance();
					hour = c.get(Calendar.HOUR_OF_DAY);
					minute = c.get(Calendar.MINUTE);
				}
				((TimePickerDialog) dialog).updateTime(hour, minute);
				break;
			}
			// Dialog 3 is reused, so its title, message and buttons are reapplied from the hooks
			// before each show.
			case 3 : {

				AlertDialog alertDialog = (AlertDialog) dialog;
				alertDialog.setTitle(getDialogTitleRes());
				alertDialog.setMessage(getDialogMessage());
				DialogInterface.OnClickListener positiveListener = getPositiveListener();
				if (positiveListener != null) alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources()
						.getString(android.R.string.ok), positiveListener);
				DialogInterface.OnClickListener negativeListener = getNegativeListener();
				if (negativeListener != null) alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources()
						.getString(android.R.string.cancel), negativeListener);
				break;
			}
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The menu key is consumed even when this layout has no context menu area. The repeat
		// check stops a held key from reopening the dialog. It shows the dialog of
		// setMoreMenuItems (dialog 1 would be a new grid without the items).
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
			View view = this.findViewById(R.id.context_menu_ll);
			if (view != null) {

				showMoreMenu();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& ((softKeyBoard != null && softKeyBoard.isShowing()) || (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing()))) {
			// With either keyboard open, back closes one keyboard and keeps the page.
			closeKeyBoards();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		if (softKeyBoard != null && softKeyBoard.isShowing()) {
			softKeyBoard.dismiss();
		}
		if (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing()) {
			secondSoftKeyBoard.dismiss();
		}
		softKeyBoard = null;
		super.onPause();
	}

	@Override
	protected void onResume() {
		float fontScale = WinnerApplication.getInstance().getSettings().getFontScale();
		getResources().getDisplayMetrics().scaledDensity = fontScale;
		super.onResume();
		if (WinnerApplication.getInstance().getTradeManager().isIdleLockEnabled()) {
			if (IdleLockThread.getInstance().locked && !IdleLockThread.getInstance().lockPageShown) {
				ActivityNavigator.openPage(this, "5-1");
				IdleLockThread.getInstance().lockPageShown = true;
			} else {
				IdleLockThread.getInstance().start();
				IdleLockThread.getInstance().locked = false;
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 标签栏样式，为 0 时在标签栏下方加一条分隔线
	 */
	protected int tabMode = 0;

	@Override
	public void setContentView(int layoutResID) {
		boolean isBlockPage = false;
		for (Class<?> c : this.getClass().getInterfaces())
			if (BlockPageHost.class.isAssignableFrom(c)) {
				isBlockPage = true;
				break;
			}
		if (isBlockPage) {
			ViewGroup group = ((BlockPageHost) this).getContentGroup();
			if (group == null) {
				BlockActivityPresenter host = ((BlockPageHost) this).getPresenter();
				String[] blockTitles = ((BlockPageHost) this).getBlockTitles();
				ArrayList<Integer> titleWidths = ((BlockPageHost) this).getTitleWidths();
				group = new LinearLayout(this);
				if (blockTitles.length > 1) {
					LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT);
					paras.setMargins(0, 0, 0, 0);
					group.setLayoutParams(paras);
					((LinearLayout) group).setOrientation(LinearLayout.VERTICAL);

					tabBar = new TabBarView(this);
					tabBar.setMode(tabMode);
					tabBar.setHandler(handler);
					if (titleWidths != null) tabBar.setTabsWithWidths(blockTitles, host, titleWidths);
					else
						tabBar.setTabs(blockTitles, host);
					((LinearLayout) group).addView(tabBar);
					if (tabMode == 0) {
						ImageView line = new ImageView(this);
						line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
						line.setBackgroundColor(getResources().getColor(R.color.quote_title_line_bg_color));
						((LinearLayout) group).addView(line);
					}
				}

			}
			getLayoutInflater().inflate(layoutResID, group);

			// This goes through the View overload, which adds the group to mainView and installs
			// rootLayout, so block pages get the bottom bar too.
			setContentView(group);
		} else {
			LayoutInflater inflater = LayoutInflater.from(this);
			mainView.removeAllViews();
			inflater.inflate(layoutResID, mainView);
			initBottomMenu();
			super.setContentView(rootLayout);
		}
	}

	@Override
	public void setContentView(View view) {
		// Unlike the resource overload, this does not clear mainView, so each call appends another
		// view.
		mainView.addView(view);
		initBottomMenu();
		super.setContentView(rootLayout);
	}

	/**
	 * Must run before showMoreMenu or the menu key. row goes to the adapter, which also gets
	 * activityId to mark the current page; a column of 0 keeps the grid's own column count.
	 */
	public void setMoreMenuItems(List<MenuItem2> menuItems, int row, int column) {
		createMoreMenu();

		MoreMenuAdapter menuAdapter = new MoreMenuAdapter(this.getApplicationContext(), menuItems, row);
		menuAdapter.setCurrentId(activityId);
		menuAdapter.setOnMenuSelectListener(menuSelectListener);
		moreMenu.setAdapter(menuAdapter);
		if (column != 0) moreMenu.setNumColumns(column);
	}
	/**
	 * 显示软键盘
	 */
	public void showSoftKeyBoard(){
		// The type is fixed at 1; a hidden existing keyboard is reset to it and shown, and a
		// showing one is left alone.
		int type = 1;
		if(softKeyBoard==null){
			
			softKeyBoard = new MySoftKeyBoard(this,type);
			softKeyBoard.show();
		}else{
			if(!softKeyBoard.isShowing()){
				softKeyBoard.setType(type);
				 softKeyBoard.show();
			}				
		}
	}
	/**
	 * Closes at most one keyboard per call, trying the primary first.
	 */
	protected final void closeKeyBoards() {
		if (softKeyBoard != null && softKeyBoard.isShowing()) {
			softKeyBoard.dismiss();
		} else if (secondSoftKeyBoard != null && secondSoftKeyBoard.isShowing()) {
			secondSoftKeyBoard.dismiss();
		}
	}
	/**
	 * 关闭键盘
	 */
	public final void hideKeyBoards() {
		closeKeyBoards();
	}

	public void closePage() {
		finish();
	}

	@Override
	protected void onDestroy() {
		IdleLockThread.getInstance().locked = true;
		if (WinnerApplication.getInstance().getTradeManager().isIdleLockEnabled()) {
			IdleLockThread.getInstance().activity = (AbstractActivity) ActivityStack.getInstance().getTopActivity();
			IdleLockThread.getInstance().start();
			IdleLockThread.getInstance().locked = false;
		}
		super.onDestroy();
	}

	/**
	 * Subclasses override this to handle their own items and return true; the default defers to
	 * the frame handling.
	 */
	protected boolean handleMenuItemClick(View view, MenuItem2 menuItem) {
		return handleFrameMenuItem(view, menuItem);
	}

	/** The item that the frame's handling took in the current menu click (dispatchMenuItem). */
	private MenuItem2 frameItem;

	/**
	 * A menu click: the page's handleMenuItemClick, then the frame's own handling for an item that a
	 * page's override leaves, so 最近浏览 works on every page and opens once.
	 */
	final boolean dispatchMenuItem(View view, MenuItem2 menuItem) {
		// frameItem is reset for each click so handleFrameMenuItem knows whether it already took
		// this item: if an override calls super and the history page opens, the second frame call
		// returns true and does not open it again.
		frameItem = null;
		return handleMenuItemClick(view, menuItem) || handleFrameMenuItem(view, menuItem);
	}

	/** The frame's own handling of handleMenuItemClick; an item it took in this click counts as handled. */
	final boolean handleFrameMenuItem(View view, MenuItem2 menuItem) {
		if (menuItem == frameItem) return true;
		Intent intent = null;
		boolean handled = true;
		// Only an item whose name resource is mt_ZuiJin is handled: it opens that item's page with
		// the extra type=history and is remembered in frameItem. Every other item returns false.
		switch (menuItem.nameResId) {
			case R.string.mt_ZuiJin :
				frameItem = menuItem;
				intent = new Intent();
				intent.putExtra("type", "history");
				ActivityNavigator.openPageWithIntent(this, menuItem.getId(), intent);
				break;
			default :
				handled = false;
		}
		return handled;
	}

}
