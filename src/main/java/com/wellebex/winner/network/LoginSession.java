package com.wellebex.winner.network;

/**
 * The app's connection session to the trade and quote server.
 */
public class LoginSession {
	private static LoginSession current;

	public static LoginSession getCurrent() {
		return current;
	}
}
