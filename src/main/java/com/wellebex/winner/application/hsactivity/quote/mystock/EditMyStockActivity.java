/*
 * Edits the saved my-stocks list: it reads "code-codeType" entries from the config manager, shows
 * each code with a checkbox, requests quotes for them, and lets the user delete checked rows or
 * upload the list under the trade account. checkStates maps each code to "true" or "false", and
 * every code in stockCodes needs an entry there, because bindItem, deleteSelected and isAllChecked
 * call equals on the looked-up value. Rows are matched to the saved entries by index.
 * loadStockData runs from initContent (through loadStocks) and again from onPageReady, rebuilding
 * the codes and check states each time.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.application.widget.ListViewScrollListener;
import com.wellebex.winner.application.widget.ListViewTouchListener;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑自选股Activity
 */
public class EditMyStockActivity extends AbstractActivity {

	ListViewInterceptor listView;
	private Button uploadButton, downloadButton, deleteButton;
	CheckBox selectAllBox;
	/**
	 * Keyed by stock code, with the values held as the strings "true" or "false"; a code saved
	 * twice gets two rows but shares one entry.
	 */
	HashMap<String, String> checkStates;
	Map<String, Boolean> checkedMap = new HashMap<String, Boolean>();
	int position = 0;
	/** Id of the pending upload or download, which StockHandler matches the answer against. */
	int requestId;
	/** The trade account the my-stocks list is synced under; empty for the telephone. */
	String accountNo = "";
	StockEditAdapter adapter = null;
	ArrayList<String> stockNames = new ArrayList<String>();
	ArrayList<String> stockCodes = new ArrayList<String>();
	private View.OnClickListener clickListener = new ButtonClickListener(this);

	Handler handler = new StockHandler(this);
	private ListViewTouchListener touchListener = new ListTouchListener(this);
	private ListViewScrollListener scrollListener = new ListScrollListener(
			this);

	/**
	 * 加载自选股
	 */
	final void loadStocks() {
		// The data is loaded first so that the adapter is built over the freshly created
		// stockCodes list.
		loadStockData();
		adapter = new StockEditAdapter(EditMyStockActivity.this, stockCodes,
				stockNames);
		runOnUiThread(new LoadStocksRunnable(this));
	}

	/**
	 * 加载自选股数据
	 */
	private void loadStockData() {
		WinnerApplication application = (WinnerApplication) getApplication();
		String[] stocks = application.getConfigManager().getMyStockCodes();
		// New lists on every call, so any earlier check marks are dropped.
		stockCodes = new ArrayList<String>();
		checkStates = new HashMap<String, String>();
		for (String stockAndMarker : stocks) {
			// Entries are "code-codeType" strings, for example "600000-4353". Null entries, entries
			// without a dash and entries starting with a dash are skipped. The code is taken as
			// everything before the first dash.
			if (stockAndMarker == null || stockAndMarker.indexOf('-') <= 0) {
				continue;
			}
			checkStates.put(
					stockAndMarker.substring(0, stockAndMarker.indexOf('-')),
					"false");
			stockCodes.add(stockAndMarker.substring(0, stockAndMarker
					.indexOf('-')));
		}
		// The handler receives the quote reply; the codes are shown before the reply arrives.
		runOnUiThread(new ShowStocksRunnable(this));
		TradeRequestSender.requestQuotes(buildQuoteList(stocks),
				new byte[] { 1 }, handler);
	}

	/**
	 * Gives the nested helper classes and syncMyStocks access to the private builder.
	 */
	static ArrayList<QuoteCallback> getQuoteList(String[] stocks) {
		return buildQuoteList(stocks);
	}

	/**
	 * 将第position项的代码、名称和选中状态填入列表项
	 */
	static void bindItem(EditMyStockActivity activity, StockItemHolder holder,
			int position) {
		if (position < activity.stockCodes.size()) {
			holder.stockCode.setText(activity.stockCodes.get(position));
			// The row's checkbox follows the stored state, so a recycled row view never keeps
			// another row's check mark.
			holder.checkBox.setChecked(activity.checkStates.get(
					activity.stockCodes.get(position)).equals("true"));
		}
		// Names are bound separately because stockNames can still be shorter than stockCodes.
		if (position < activity.stockNames.size()) {
			holder.stockName.setText(activity.stockNames.get(position));
		}
	}

	/**
	 * 构建行情queue list
	 */
	private static ArrayList<QuoteCallback> buildQuoteList(String[] stocks) {
		ArrayList<QuoteCallback> querys = new ArrayList<QuoteCallback>();
		for (String stockAndMarket : stocks) {
			if (null == stockAndMarket || stockAndMarket.indexOf('-') <= 0) {
				continue;
			}
			// "600000-4353" becomes QuoteCallback("600000", 4353). Only the text between the first
			// and second dash is used as the code type.
			String[] ms = stockAndMarket.split("-");
			// A bad code type is printed and skipped, not thrown: "600000-abc" fails in valueOf,
			// and "600000-" splits to one element, so ms[1] throws.
			try {
				querys.add(new QuoteCallback(ms[0], Integer.valueOf(ms[1])
						.shortValue()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return querys;
	}

	/**
	 * 弹出删除确认对话框
	 */
	static void showDeleteDialog(EditMyStockActivity activity) {
		// The dialog message is the same in both modes; only the listeners differ.
		if (WinnerApplication.getInstance().getStartInfo().isProductMode()) {
			new AlertDialog.Builder(activity).setTitle("提示")
					.setMessage("是否删除选中的自选产品？")
					.setPositiveButton("确定", new ProductDeleteConfirmListener(activity))
					.setNegativeButton("取消", new ProductDeleteCancelListener(activity)).show();
		} else {
			new AlertDialog.Builder(activity).setTitle("提示")
					.setMessage("是否删除选中的自选产品？")
					.setPositiveButton("确定", new StockDeleteConfirmListener(activity))
					.setNegativeButton("取消", new StockDeleteCancelListener(activity)).show();
		}
	}

	/**
	 * 删除选中的自选股，未选中任何一项时给出提示
	 */
	static void deleteSelected(EditMyStockActivity activity) {
		int noneSelected = 1;
		// Walks from the end so removals don't shift rows still to be visited: with rows 1 and 3
		// checked, removing 3 first leaves row 1 at index 1. The saved entries are re-read on each
		// removal, so they stay aligned with stockCodes.
		for (int index = activity.stockCodes.size() - 1; index >= 0; index--) {
			if (activity.checkStates.get(activity.stockCodes.get(index)).equals("true")) {
				// The saved entry ("code-codeType") at the row's index, as DeleteClickListener takes it.
				ConfigManager configManager = ((WinnerApplication) activity.getApplication()).getConfigManager();
				configManager.removeMyStockByCode(configManager.getMyStockCodes()[index]);
				activity.stockCodes.remove(index);
				// stockNames can be shorter than stockCodes until the quote reply arrives.
				if (index < activity.stockNames.size()) {
					activity.stockNames.remove(index);
				}
				noneSelected = 0;
			}
		}
		// The list is only refreshed when something was removed; otherwise a toast asks the user
		// to select rows.
		if (noneSelected != 0) {
			if (WinnerApplication.getInstance().getStartInfo().isProductMode()) {
				StringUtils.showToast("请选中需删除的产品!");
			} else {
				StringUtils.showToast("请选中需删除的股票!");
			}
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		// Select-all is cleared whether or not anything was deleted.
		activity.selectAllBox.setChecked(false);
	}

	/**
	 * 是否所有自选股都已选中
	 */
	static boolean isAllChecked(EditMyStockActivity activity) {
		// An empty list counts as all checked, since the loop finds no "false".
		boolean allChecked = false;
		for (int i = 0; i < activity.stockCodes.size(); i++) {
			if (activity.checkStates.get(activity.stockCodes.get(i)).equals("false")) {
				return allChecked;
			}
		}
		allChecked = true;
		return allChecked;
	}

	@Override
	public final void initContent(Bundle bundle) {
		setContentView(R.layout.quote_mystock_edit);
		listView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		listView.setTouchListener(this.touchListener);
		listView.setScrollListener(this.scrollListener);
		uploadButton = (Button) findViewById(R.id.upload_mystock);
		downloadButton = (Button) findViewById(R.id.download_mystock);
		deleteButton = (Button) findViewById(R.id.download_mystock_delete);
		selectAllBox = (CheckBox) findViewById(R.id.all_stock_check_box);
		uploadButton.setOnClickListener(this.clickListener);
		downloadButton.setOnClickListener(this.clickListener);
		deleteButton.setOnClickListener(this.clickListener);
		selectAllBox.setOnClickListener(this.clickListener);

		WinnerApplication application = (WinnerApplication) getApplication();
		// INVISIBLE hides the sync buttons but keeps their space in the layout.
		if (application.getStartInfo().isMyStockSyncHidden()) {
			View frame = findViewById(R.id.mystock_updown);
			frame.findViewById(R.id.upload_mystock).setVisibility(View.INVISIBLE);
			frame.findViewById(R.id.download_mystock).setVisibility(View.INVISIBLE);
		}
		loadStocks();

	}

	/** Uploads the local list under the trade account, replacing the server's list. */
	static void syncMyStocks(EditMyStockActivity activity) {
		// The handler is registered before the upload is sent so that it is in place for the
		// reply, and requestId is kept so the reply can be matched.
		activity.showProgressDialog();
		TradeRequestSender.setMyStockHandler(activity.handler);
		activity.requestId = TradeRequestSender.uploadMyStocks(getQuoteList(((WinnerApplication) activity.getApplication())
				.getConfigManager().getMyStockCodes()), ((WinnerApplication) activity.getApplication()).getConfigManager()
				.getUserTelephone(), activity.accountNo);
	}

	@Override
	public final CharSequence getTitleText() {
		return "编辑自选";
	}

	@Override
	public final void onPageReady() {
		// Reloads the codes and re-requests quotes when the page is shown again; the adapter built
		// in loadStocks is not recreated here.
		loadStockData();
	}
}
