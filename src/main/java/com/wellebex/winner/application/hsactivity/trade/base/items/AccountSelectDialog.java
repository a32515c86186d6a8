package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Lets the user pick one of several trade accounts. select() shows the list and returns the
 * account checked now: the first until the user picks another (a dialog can't wait for the
 * choice on the main thread).
 */
public class AccountSelectDialog implements DialogInterface.OnClickListener {
	private final Context context;
	private final List<String> accounts;
	private int checked;

	public AccountSelectDialog(Context context, List<String> accounts) {
		this.context = context;
		this.accounts = accounts;
	}

	public Object select() {
		new AlertDialog.Builder(context).setTitle("选择账号")
				.setSingleChoiceItems(accounts.toArray(new String[0]), checked, this).show();
		return accounts.get(checked);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		checked = which;
		dialog.dismiss();
	}
}
