/*
 * Handles the edit screen's clicks by view id. Upload and download first ask for confirmation in a
 * dialog, whose OK listener does the work. Delete opens the activity's delete dialog. Any other id
 * is taken as the select-all box.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The buttons of the edit screen: upload (replaces the server's list), download (replaces the
 * local list), batch delete, and the select-all box, which ticks or unticks every row.
 */
final class ButtonClickListener implements View.OnClickListener {
	final EditMyStockActivity activity;

	ButtonClickListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// This runs before the switch on every click, so answers to requests made from these
		// dialogs reach this screen's handler.
		TradeRequestSender.setMyStockHandler(activity.handler);
		switch (view.getId()) {
		case R.id.upload_mystock:
			new AlertDialog.Builder(activity).setTitle("信息提示").setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。")
					.setPositiveButton(android.R.string.ok, new ReplaceStocksListener(activity))
					.setNegativeButton(android.R.string.cancel, new DismissClickListener(activity)).show();
			break;
		case R.id.download_mystock:
			new AlertDialog.Builder(activity).setTitle("信息提示").setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。")
					.setPositiveButton(android.R.string.ok, new UploadClickListener(activity))
					.setNegativeButton(android.R.string.cancel, new DismissClickListener(activity)).show();
			break;
		case R.id.download_mystock_delete:
			EditMyStockActivity.showDeleteDialog(activity);
			break;
		default:
			// The box's state is stored as the string "true" or "false" for each listed code. For
			// example, ticking it marks every code "true".
			String checked = String.valueOf(activity.selectAllBox.isChecked());
			for (String code : activity.stockCodes) activity.checkStates.put(code, checked);
			// The adapter may not exist yet, so a null one is skipped; otherwise the rows redraw
			// with the new ticks.
			if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
		}
	}
}
