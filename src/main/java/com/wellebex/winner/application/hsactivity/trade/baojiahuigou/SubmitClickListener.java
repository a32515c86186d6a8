package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/** The new-repo screen's submit button: checks the input and asks for confirmation. */
final class SubmitClickListener implements View.OnClickListener {
	final XinKaiHuiGouActivity activity;

	SubmitClickListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		XinKaiHuiGouActivity.submitEntrust(activity);
	}
}
