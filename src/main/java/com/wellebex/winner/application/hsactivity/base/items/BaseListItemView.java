package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** A list row that shows one row of an answer packet; subclasses bind their fields. */
public class BaseListItemView extends LinearLayout {
	public BaseListItemView(Context context) {
		super(context);
	}

	/** Shows the row pos of data. */
	public void bindData(RequestPacket data, int pos) {
	}
}
