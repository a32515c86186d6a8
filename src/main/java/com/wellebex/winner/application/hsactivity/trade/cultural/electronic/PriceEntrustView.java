/*
 * Builds the offer form and turns a typed code into a chosen product. Typed codes pass through a
 * watcher to requestProductQuery, and the replies are processed in handleProductQuery. When
 * queryPending is clear, the reply fills the autocomplete list. When it is set, a single match
 * becomes stockInfo, fills the name, loads the product's accounts and tells the selection listener
 * to fetch prices. The price field has a decimal watcher and step buttons that read the price-step
 * field, and resetInputs clears the form and reloads the account adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.StockCodeItem;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.PriceValidator;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class PriceEntrustView extends TradeEntrustMainView {

	protected TextView codeLabel;
	protected AutoCompleteTextView codeInput;

	protected TextView nameLabel;
	protected TextView nameView;

	protected TextView addPriceLabel;
	protected TextView addPriceView;

	protected TextView priceLabel;
	protected EditText priceInput;

	protected TextView accountLabel;
	protected Spinner accountSpinner;

	protected TextView earnestMoneyLabel;
	protected TextView earnestMoneyView;

	protected String productCode;
	protected EntrustBusiness business = null;
	/**
	 * The product from the last single-match query; resetInputs sets it to null, and the step
	 * buttons do nothing while it is null.
	 */
	StockInfo stockInfo;
	/**
	 * True only while resetInputs is running.
	 */
	boolean resetting;
	/**
	 * Makes sure AdapterRefreshListener reloads the adapter only once.
	 */
	boolean adapterLoaded = false;
	/**
	 * When true, the next code reply counts as a selection instead of a list of suggestions;
	 * handleProductQuery clears it after a reply with zero or one row.
	 */
	boolean queryPending = false;
	/**
	 * Either 5 or 6, set in initViews from the five-digit code setting.
	 */
	int maxCodeLength = 6;
	OfferPayListener selectionListener = null;
	/**
	 * Account text chosen in place of the first account when a product's accounts load; it is
	 * cleared once used.
	 */
	private String pendingCode;
	protected TradeResponseHandler dataListener = new ResponseHandler(this);

	public PriceEntrustView(Context paramContext,
			EntrustBusiness paramEntrustBusiness) {
		super(paramContext);
		this.business = paramEntrustBusiness;
	}

	/**
	 * Writes only when the field has text, so text watchers are not fired for fields that are
	 * already empty.
	 */
	private static void clearText(TextView paramTextView) {
		if (!TextUtils.isEmpty(paramTextView.getText())) {
			paramTextView.setText("");
		}
	}

	/**
	 * Selects the first adapter entry whose text contains the given string. For example, "123"
	 * matches "A1234". If no entry matches, the selection stays as it was.
	 */
	private void selectAccountItem(String paramString) {
		SpinnerAdapter localSpinnerAdapter = this.accountSpinner.getAdapter();
		for (int i = 0; i < localSpinnerAdapter.getCount(); i++) {
			if (!String.valueOf(localSpinnerAdapter.getItem(i))
					.contains(paramString))
				continue;
			this.accountSpinner.setSelection(i, true);
			break;
		}
	}

	/**
	 * An empty price-step field counts as 0, so the step buttons then add nothing and only
	 * reformat the price.
	 */
	final Double getAddPrice() {
		String str = this.addPriceView.getText().toString();
		if (str.equals("")) {
			return Double.valueOf(0.0D);
		}
		return Double.valueOf(Double.parseDouble(str));
	}

	/**
	 * A null adapter means accounts are not loaded yet: the spinner is disabled and a listener
	 * reloads the adapter when they arrive. The null adapter is still set, which leaves the
	 * spinner empty.
	 */
	final void loadAccountAdapter() {
		ArrayAdapter localArrayAdapter = AccountUtils.createAccountAdapter(getContext());
		if (localArrayAdapter == null) {
			AccountUtils.addAccountLoadListener(new AdapterRefreshListener(this));
			this.accountSpinner.setEnabled(false);
		} else {
			this.accountSpinner.setEnabled(true);
		}
		this.accountSpinner.setAdapter(localArrayAdapter);
	}

	@Override
	public final TextView getInputView(DateConstants parama) {
		TextView localTextView = null;
		switch (parama) {
		case code:
			localTextView = this.codeInput;
			break;
		case name:
			localTextView = this.nameView;
			break;
		case addPrice:
			localTextView = this.addPriceView;
			break;
		case price:
			localTextView = this.priceInput;
			break;
		case earnestMoney:
			localTextView = this.earnestMoneyView;
			break;
		default:
			break;
		}

		return localTextView;
	}

	protected final void handleProductQuery(
			ResponseMessage paramResponseMessage) {
		// Only replies with function 217 are handled; a null reply or any other function is
		// ignored.
		if (paramResponseMessage != null
				&& paramResponseMessage.getFunctionId() == 217) {
			CodeQueryPacket codeQuery = new CodeQueryPacket(
					paramResponseMessage.getData());
			if (codeQuery.getDataset() != null) {
				int i = codeQuery.getRowCount();
				// While a selection is pending, exactly one row picks the product. Several rows
				// return early and keep the query pending, and zero rows shows the unknown-code
				// toast.
				if (this.queryPending) {
					if (i == 1) {
						this.stockInfo = new StockInfo();
						this.stockInfo.setCodeInfo(new CodeInfo(codeQuery
								.getCode(), (short) codeQuery.getCodeType()));
						this.stockInfo.setName(codeQuery.getStockName());
						this.productCode = codeQuery.getProductCode();
						this.nameView.setText(codeQuery.getStockName());
						// A blank name or product code shows the toast, and no accounts or prices
						// are loaded, although stockInfo and the name have already been set.
						if ((codeQuery.getStockName().trim().length() <= 0)
								|| (this.productCode.trim().length() <= 0)) {

							StringUtils.showToast("无此产品代码");
						} else {
							String str = this.productCode;
							ArrayList<String> localArrayList = AccountUtils.getProductAccounts(str);
							ArrayAdapter localArrayAdapter = AccountUtils
									.createProductAccountAdapter(getContext(), str);
							this.accountSpinner.setAdapter(localArrayAdapter);
							// The pending account text is used if there is one; otherwise the
							// entry matching the product's first account is selected.
							if (localArrayList.size() > 0) {
								if (!TextUtils.isEmpty(this.pendingCode)) {
									selectAccountItem(this.pendingCode);
									this.pendingCode = null;
								} else {
									selectAccountItem(localArrayList.get(0));
								}
							}
							// The product must reach the listener before loadPriceCodes, because
							// the quote request is skipped without it.
							if (this.selectionListener != null) {
								this.selectionListener
										.setStockInfo(this.stockInfo);
								this.selectionListener.loadPriceCodes();
							}
						}
					} else {
						if (codeQuery.getRowCount() > 0) {
							return;
						}
						StringUtils.showToast("输入的代码不存在！");
					}
					this.queryPending = false;
				} else if (i > 0) {
					HashMap localHashMap = new HashMap(codeQuery.getRowCount());
					String[] arrayOfString = new String[codeQuery.getRowCount()];
					codeQuery.beforeFirst();
					int j = 0;
					while (codeQuery.nextRow()) {
						StockCodeItem codeItem = new StockCodeItem(
								codeQuery.getCode(), (short) codeQuery
										.getCodeType());
						codeItem.setName(codeQuery.getStockName());
						localHashMap.put(codeItem.getCodeKey(), codeItem);
						arrayOfString[j] = (codeQuery.getCode() + "-" + StringUtils
								.formatName(codeQuery.getStockName().trim()));
						j++;
					}
					CodeSearchAdapter searchAdapter = new CodeSearchAdapter(getContext(),
							localHashMap, arrayOfString);
					searchAdapter.getFilter().filter(this.codeInput.getText());
					this.codeInput.setAdapter(searchAdapter);
					// Any exception from opening the dropdown is swallowed, and the suggestions
					// are simply not shown.
					try {
						this.codeInput.showDropDown();
					} catch (Exception localException) {
					}
				}
			}

		}
	}

	public final void setSelectionListener(
			OfferPayListener listener) {
		this.selectionListener = listener;
	}

	protected final void requestProductQuery(CharSequence paramCharSequence) {
		// Uses query kind 256 when the runtime config turns on extended code queries, otherwise 4;
		// replies go to dataListener.
		boolean bool = WinnerApplication.getInstance().getRuntimeConfig().useExtendedCodeQuery();
		TradeRequestSender.queryCode(this.dataListener, bool ? 256 : 4,
				paramCharSequence.toString());
	}

	/**
	 * The flag decides whether the typed code is cleared too; the other fields and stockInfo are
	 * reset in every case, and the account adapter is reloaded.
	 */
	public final void resetInputs(boolean paramBoolean) {
		this.resetting = true;
		this.stockInfo = null;
		if (paramBoolean) {
			clearText(this.codeInput);
		}
		clearText(this.nameView);
		clearText(this.addPriceView);
		clearText(this.priceInput);
		clearText(this.earnestMoneyView);
		loadAccountAdapter();
		this.resetting = false;
	}

	/** The code takes digits (keyboard kind 3: the code pad). */
	private static void setupCodeKeyboard(EditText input, int kind) {
		input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
	}

	private static void setupPriceKeyboard(EditText input) {
		input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}

	@Override
	protected final void initViews() {
		inflate(getContext(), R.layout.trade_price_entrust_view, this);

		View localView1 = findViewById(R.id.accountRow);
		// The account row is hidden, but the spinner below is still wired up and filled.
		localView1.setVisibility(View.GONE);

		this.accountLabel = ((TextView) findViewById(R.id.account_label));
		this.accountSpinner = ((Spinner) findViewById(R.id.account_sp));
		this.accountSpinner.setOnItemSelectedListener(new AccountSelectedListener(this));

		this.codeLabel = ((TextView) findViewById(R.id.code_label));
		this.codeInput = ((AutoCompleteTextView) findViewById(R.id.code_et));
		this.nameLabel = ((TextView) findViewById(R.id.name_label));
		this.addPriceLabel = ((TextView) findViewById(R.id.name_label1));
		this.addPriceView = ((TextView) findViewById(R.id.add_price));
		this.nameView = ((TextView) findViewById(R.id.name_et));
		this.priceInput = ((EditText) findViewById(R.id.price_et));
		this.priceLabel = ((TextView) findViewById(R.id.price_label));

		View localView2 = findViewById(R.id.price_add);
		if (localView2 != null) {
			localView2.setOnClickListener(new PriceAddClickListener(this));
		}

		View localView3 = findViewById(R.id.price_sub);
		if (localView3 != null) {
			localView3.setOnClickListener(new PriceSubClickListener(this));
		}

		this.earnestMoneyLabel = ((TextView) findViewById(R.id.earnestmoney_label));
		this.earnestMoneyView = ((TextView) findViewById(R.id.earnestmoney_tv));
		// Suggestions appear from the first typed character, in a dropdown one quarter of the
		// screen high.
		this.codeInput.setThreshold(1);
		this.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);

		View localView4 = findViewById(R.id.clear_code_img);
		localView4.setOnClickListener(new ClearCodeClickListener(this));

		DecimalInputWatcher localDecimalInputWatcher2 = new DecimalInputWatcher(
				4, 100);
		localDecimalInputWatcher2
				.setListener(new PriceChangeListener(this));
		this.priceInput.addTextChangedListener(localDecimalInputWatcher2);

		int i;
		// The five-digit setting limits the code field to 5 characters with a length filter; the
		// six-digit case adds no filter here.
		if (WinnerApplication.getInstance().getConfig().useFiveDigitCode()) {
			this.codeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					5) });
			i = 5;
		} else {
			i = 6;
		}
		this.maxCodeLength = i;
		// maxCodeLength is given to the code watcher, which reports to SearchInputWatcher.
		DecimalInputWatcher localDecimalInputWatcher1 = new DecimalInputWatcher(
				3, this.maxCodeLength);
		localDecimalInputWatcher1
				.setListener(new SearchInputWatcher(this));
		this.codeInput.addTextChangedListener(localDecimalInputWatcher1);

		setupCodeKeyboard(this.codeInput, 3);
		setupPriceKeyboard(this.priceInput);
	}

	@Override
	public final TextView getLabelView(DateConstants parama) {
		TextView localTextView = null;

		switch (parama) {
		case code:
			localTextView = this.codeLabel;
			break;
		case name:
			localTextView = this.nameLabel;
			break;
		case addPrice:
			localTextView = this.addPriceLabel;
			break;
		case price:
			localTextView = this.priceLabel;
			break;
		case earnestMoney:
			localTextView = this.earnestMoneyLabel;
			break;
		default:
			break;
		}

		return localTextView;
	}

	@Override
	public final boolean checkInput() {
		int i = 1;
		if (TextUtils.isEmpty(String.valueOf(this.codeInput.getText()))) {
			i = 0;
			StringUtils.showToast(R.string.codeisnull);
		}
		int k = i != 0 ? 1 : 0;
		if (k != 0) {
			String str1;
			if (StringUtils.isBlank(this.priceInput.getText())) {
				str1 = null;
			} else {
				str1 = this.priceInput.getText().toString();
			}
			int j = PriceValidator.validatePrice(str1);
			if (j != 0) {
				StringUtils.showToast(j);
				k = 0;
			}
			if (k != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void refreshView() {
		resetInputs(true);
		super.refreshView();
	}

	@Override
	public final void resetFields() {
		resetInputs(true);
	}
}
