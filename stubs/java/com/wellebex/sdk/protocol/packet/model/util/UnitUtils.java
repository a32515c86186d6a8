package com.wellebex.sdk.protocol.packet.model.util;

/**
 * Stands in for the maker's SDK unit helper: shares a hand by code (100 for the six-digit A-share
 * and fund codes, 1 otherwise, e.g. a futures contract such as IF2501).
 */
public final class UnitUtils {
	public static int getHandSize(String code) {
		return code != null && code.matches("\\d{6}") ? 100 : 1;
	}
}
