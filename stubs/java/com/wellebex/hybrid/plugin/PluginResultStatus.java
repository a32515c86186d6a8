package com.wellebex.hybrid.plugin;

/**
 * Stand-in for the maker's hybrid framework: the status of a plug-in's answer to a web page command.
 */
public final class PluginResultStatus {
	private PluginResultStatus() {
	}

	/** No answer yet: it follows through the command's callback. */
	public static final int NO_RESULT = 0;
	public static final int OK = 1;
	public static final int ILLEGAL_ARGUMENT = 2;
	public static final int JSON_EXCEPTION = 3;
}
