package com.wellebex.winner.quotecell;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * Opens a trade page for a row of a list: the rows are kept for the page, which reads its row at
 * the intent's "dataset_index".
 */
public final class TradeNavigator {
	private static RequestPacket dataset;

	private TradeNavigator() {
	}

	public static void navigate(Activity activity, RequestPacket rows, Intent intent, String pageId) {
		dataset = rows;
		ActivityNavigator.openPageWithIntent(activity, pageId, intent);
	}

	/** The rows handed to the page opened last. */
	public static RequestPacket getDataset() {
		return dataset;
	}
}
