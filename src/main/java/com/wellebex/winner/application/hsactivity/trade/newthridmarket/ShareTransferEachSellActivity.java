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
		// Set after the buy setup, replacing EB.
		entrustType = EntrustType.ES;
	}
}
