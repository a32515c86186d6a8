package com.wellebex.winner.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages that take quote pushes while they are in the foreground. A page of stocks
 * (AutoPushListener) gets the current quotes of its stocks pushed when it registers or refreshes.
 */
public final class AutoPushManager {
	private static final List<Object> LISTENERS = new ArrayList<Object>();

	private AutoPushManager() {
	}

	public static void register(QuotePushListener listener) {
		if (!LISTENERS.contains(listener)) {
			LISTENERS.add(listener);
		}
	}

	public static void register(AutoPushListener listener) {
		if (!LISTENERS.contains(listener)) {
			LISTENERS.add(listener);
		}
		refresh(listener);
	}

	public static void unregister(Object listener) {
		LISTENERS.remove(listener);
	}

	/** Asks the quotes of the page's stocks (1039), whose answer reaches it as a push while it is registered. */
	public static void refresh(final AutoPushListener listener) {
		TradeRequestSender.requestQuotes(listener.getPushStocks(), null, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				ResponseMessage response = (ResponseMessage) msg.obj;
				if (LISTENERS.contains(listener) && response.getErrorNo() == 0) {
					listener.onPushUpdate(new CompareUpdate(response.getBody()));
				}
			}
		});
	}
}
