package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * A trade list page whose rows are item views of type T, each with an operate button
 * (getOperateButtonText, getClickListener).
 */
public abstract class TradeListActivity<T> extends TradeAbstractListActivity {
	/** The answer shown by showData; the operate button's listener positions it on its row. */
	public RequestPacket tradeData;
	/** Whether the rows show the operate button. */
	protected boolean itemButtonEnabled;

	/** Lists the answer's rows, with the operate button when enabled and getClickListener() gives one. */
	protected void showData(RequestPacket data) {
		tradeData = data;
		if (data.getRowCount() == 0 && emptyMessage != null) {
			StringUtils.showToast(emptyMessage);
		}
		final ListAdapter rows = MarketRepository.createAdapter(this, data);
		final View.OnClickListener listener = getClickListener();
		setAdapter(listener == null || !itemButtonEnabled ? rows : new BaseAdapter() {
			public int getCount() {
				return rows.getCount();
			}

			public Object getItem(int position) {
				return rows.getItem(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				SixInfoButtonViewBsName row = new SixInfoButtonViewBsName(TradeListActivity.this);
				row.setInfo(String.valueOf(rows.getItem(position)));
				row.setOperate(getOperateButtonText(), position, listener);
				return row;
			}
		});
	}

	/** The answer to functionId goes to onRecvData, any other answer to onPacketReceived. */
	@Override
	protected void handleResponse(byte[] data, int functionId) {
		if (functionId == this.functionId) {
			onRecvData(data, functionId);
		} else {
			onPacketReceived(data, functionId);
		}
	}

	/** Shows the rows of the list query's answer. */
	protected void onRecvData(byte[] data, int functionId) {
		showData(new RequestPacket(data));
	}

	/** The answer to another request of the page, such as its operate button's. */
	protected void onPacketReceived(byte[] data, int functionId) {
	}

	/** The row view type T of the page's class. */
	protected Class<?> getListItemClass() {
		return (Class<?>) ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	/** The texts of each row's buttons, or null for the one operate button. */
	protected String[] getItemButtons() {
		return null;
	}
}
