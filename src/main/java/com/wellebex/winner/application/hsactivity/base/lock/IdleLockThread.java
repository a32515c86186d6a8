package com.wellebex.winner.application.hsactivity.base.lock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The idle-lock timer of the trade session. start() restarts it; when config "trade_timeinterval"
 * seconds pass without a restart, the session counts as locked and the next page resume opens the
 * lock page.
 */
public final class IdleLockThread implements Runnable {
	private static final IdleLockThread instance = new IdleLockThread();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AbstractActivity activity;
	public Context context;
	public boolean locked;
	public boolean lockPageShown;

	public static IdleLockThread getInstance() {
		return instance;
	}

	public void start() {
		handler.removeCallbacks(this);
		handler.postDelayed(this, WinnerApplication.getInstance().getConfig().getInt("trade_timeinterval") * 1000L);
	}

	@Override
	public void run() {
		locked = true;
		lockPageShown = false;
	}
}
