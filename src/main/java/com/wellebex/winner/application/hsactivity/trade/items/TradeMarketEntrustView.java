package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.model.trade.EntrustConstants;

/**
 * The order form of the market-price pages: the order form with the market price type in place
 * of a typed price; its entrust property is the market one ("U", the best five prices at once,
 * the rest cancelled).
 */
public class TradeMarketEntrustView extends TradeNormalEntrustView {
	private final TextView type;
	private String priceType = EntrustConstants.MARKET_PRICE_NAME;

	public TradeMarketEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		type = new TextView(context);
		type.setText(EntrustConstants.MARKET_PRICE_NAME);
		addView(type, 0);
		priceEdit.setEnabled(false);
		setEntrustProperty("U");
	}

	/** Builds the form from the constructor; a page's later call (after setting its layout) finds it built. */
	@Override
	public void initViews() {
		if (codeEdit == null) super.initViews();
	}

	/** The price type: EntrustConstants.LIMIT_PRICE_TYPE sends the typed price. */
	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	/** Shows or hides the price-type line above the form. */
	public void setExtraViewVisibility(int visibility) {
		type.setVisibility(visibility);
	}

	/** Shows or hides the price field. */
	public void setPriceVisibility(int visibility) {
		priceEdit.setVisibility(visibility);
	}

	/** The price types a page offers: the first is the one the form takes and shows. */
	public void setPriceTypeAdapter(android.widget.ArrayAdapter<String> adapter) {
		setPriceType(adapter.getItem(0));
		type.setText(priceType);
	}

	/** Sets the form up for selling: the available amount is the sellable one. */
	public void initSellEntrust() {
		setAvailableLabel("可卖");
	}
}
