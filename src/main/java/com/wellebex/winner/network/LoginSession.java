package com.wellebex.winner.network;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.impl.timer.RefreshTask;
import com.wellebex.sdk.comm.net.Connection;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's connection session to the trade and quote server. open() makes the current session
 * to the address of the site config; the static send forms hand a packet to its connection, whose
 * answer reaches the handler as Message.obj, a ResponseMessage. The boolean that some callers pass
 * is not read.
 */
public class LoginSession {
	private static LoginSession current;
	private final String address;
	private Connection connection;
	private final Handler timer = new Handler(Looper.getMainLooper());
	private final Map<RefreshTask, Runnable> tasks = new HashMap<>();

	private LoginSession(String address) {
		this.address = address;
		connection = new Connection(address);
	}

	public static LoginSession getCurrent() {
		return current;
	}

	public static LoginSession open(String address) {
		current = new LoginSession(address);
		return current;
	}

	/** Opens the current session's connection again, as before a new login. */
	public static void reset() {
		current.connection = new Connection(current.address);
	}

	/**
	 * Returns the request id that the answer carries. A request naming no fund account goes for the current trade
	 * account (as the margin account stays current after its guarantee account's login).
	 */
	public static int send(RequestPacket packet, Handler handler) {
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		if (account != null && StringUtils.isEmpty(packet.getString("fund_account"))) {
			packet.setParam("fund_account", account.getFundAccount());
		}
		return current.connection.send(packet, handler);
	}

	/** Sends each packet that the message carries; returns the last one's request id. */
	public static int send(ResponseMessage message, Handler handler) {
		int id = 0;
		for (RequestPacket packet : message.getPackets()) id = send(packet, handler);
		return id;
	}

	public static int send(RequestPacket packet, Handler handler, boolean flag) {
		return send(packet, handler);
	}

	public static int sendRequest(RequestPacket packet, Handler handler) {
		return send(packet, handler);
	}

	public static int sendRequest(RequestPacket packet, Handler handler, boolean flag) {
		return send(packet, handler);
	}

	public static int sendQuoteRequest(RequestPacket packet, Handler handler) {
		return send(packet, handler);
	}

	public static int sendLogin(RequestPacket packet, Handler handler, boolean flag) {
		return send(packet, handler);
	}

	/** Runs the task now and then every getInterval() milliseconds until unsubscribe. */
	public static void subscribe(final RefreshTask task) {
		final Handler timer = current.timer;
		Runnable run = new Runnable() {
			@Override
			public void run() {
				task.execute();
				timer.postDelayed(this, task.getInterval());
			}
		};
		unsubscribe(task);
		current.tasks.put(task, run);
		timer.post(run);
	}

	public static void unsubscribe(RefreshTask task) {
		Runnable run = current.tasks.remove(task);
		if (run != null) {
			current.timer.removeCallbacks(run);
		}
	}

	/** True when the answer carries no error. */
	public static boolean isValid(ResponseMessage response) {
		return response.getErrorNo() == 0;
	}

	public static boolean isSuccess(ResponseMessage response) {
		return isValid(response);
	}

	public static boolean isResponseValid(ResponseMessage response) {
		return isValid(response);
	}

	public static boolean isResponseOk(ResponseMessage response) {
		return isValid(response);
	}
}
