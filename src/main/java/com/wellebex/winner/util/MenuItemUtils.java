package com.wellebex.winner.util;

import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.model.MenuItem2;

import java.util.ArrayList;

/**
 * Menus built from the quote init data.
 */
public final class MenuItemUtils {
	private MenuItemUtils() {
	}

	/** One "sub market" item per market under the given market bits, carrying its code type. */
	public static ArrayList<MenuItem2> getMenuItems(int market) {
		ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
		for (MarketInfo info : QuoteInitData.getMarkets(market)) {
			items.add(new MenuItem2(R.string.mt_stockSubMarket, info.name, Integer.valueOf(info.type.code)));
		}
		return items;
	}
}
