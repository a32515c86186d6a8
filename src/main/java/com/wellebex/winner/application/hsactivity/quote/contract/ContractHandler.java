/*
 * Turns server responses for the contract screen into UI changes. Every ResponseMessage dismisses
 * the progress dialog. A non-zero error number shows the error text. Otherwise function 1039
 * updates the contract price, and function 1510 rebuilds the detail list from the first record of
 * a TablePacket; other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.network.packet.body.trade.TablePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.adapter.ViewListAdapter;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class ContractHandler extends Handler {

	ContractHandler(ContractActivity a) {
		activity = a;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages whose obj is not a ResponseMessage, including null, are ignored and leave the
		// dialog open.
		if (msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getErrorNo() != 0) {
				activity.dismissProgressDialog();
				StringUtils.showMessage(response.getErrorInfo());
			} else {
				activity.dismissProgressDialog();
				switch (response.getFunctionId()) {
				case 1039:
					StockFilter stockHQ = new StockFilter(response.getBody());
					// The price changes only when record data exists and the cursor can move to
					// this contract's code.
					if (stockHQ.getRecordData() != null && stockHQ.moveToCode(activity.contractInfo.getCodeInfo())) {
						activity.contractInfo.setNewPrice(stockHQ.getNewPrice());
					}
					break;
				case 1510:
					TablePacket quoteContract = new TablePacket(response.getBody());
					// A null dataset shows a failure toast and leaves the existing list unchanged.
					if (quoteContract.getDataset() != null) {
						
						// Only the first record is displayed.
						quoteContract.setIndex(0);
						Context context = activity.getApplicationContext();
						ViewGroup pointView;
						List<ViewGroup> list = new ArrayList<ViewGroup>();
						ViewListAdapter adapter = new ViewListAdapter(context, list);
						int[] fids = quoteContract.getFieldIds();
						// One row per field id, in the order getFieldIds returns them; for
						// example, three fields give three rows, each with the field name on the
						// left and its value on the right.
						for (int i = 0; i < fids.length; i++) {
							String key = quoteContract.getFieldName(fids[i]);
							String value = quoteContract.getFieldValue(fids[i]);
							// Each row is a fresh LinearLayout with the item layout inflated into
							// it, because attachToRoot is true.
							pointView = new LinearLayout(context);
							LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							li.inflate(R.layout.winner_quote_detail_list_item, pointView, true);
							((TextView) pointView.findViewById(R.id.rowname)).setText(key);
							((TextView) pointView.findViewById(R.id.rowvalue)).setText(value);
							list.add(pointView);
						}
						// Setting a new adapter replaces the previous one, so each 1510 response
						// rebuilds the whole list.
						activity.contractList.setAdapter(adapter);
					} else {
						ContractActivity.showToast("查询合约信息失败");
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Gives access to contractInfo, contractList and the progress dialog.
	 */
	final ContractActivity activity;
}
