package com.wellebex.winner.business.login;

/**
 * The app user's login (the user number, not the trade account): set when a user logs in.
 */
public final class LoginState {
	private LoginState() {
	}

	public static boolean loggedIn;
	public static String userNo;
}
