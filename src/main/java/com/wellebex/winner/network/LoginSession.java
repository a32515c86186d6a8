package com.wellebex.winner.network;

/**
 * The app's connection session to the trade and quote server.
 */
public class LoginSession {
	private static LoginSession current;

	/** Opens the session to the server at the given address; it becomes the current one. */
	public static LoginSession open(String address) {
		current = new LoginSession();
		return current;
	}

	public static LoginSession getCurrent() {
		return current;
	}
}
