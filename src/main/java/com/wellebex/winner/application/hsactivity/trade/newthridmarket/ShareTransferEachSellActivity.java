package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

/**
 * 新三板份额转让 <br>
 * 
 */
public class ShareTransferEachSellActivity extends ShareTransferEachBuyActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		// The buy setup already took ES from this page's class, for initViews' labels and flags.
		entrustType = EntrustType.ES;
	}
}
