package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

/** A page's answers on the main looper: the page's progress dialog closes, then handle takes the answer. */
public abstract class PageHandler<A extends AbstractActivity> extends Handler {
	protected final A activity;

	protected PageHandler(A activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		handle((ResponseMessage) msg.obj);
	}

	protected abstract void handle(ResponseMessage response);
}
