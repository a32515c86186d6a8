package com.wellebex.winner.tools;

/**
 * Told of the accounts queried after a login (AccountUtils.setAccountListener); the login sets none.
 */
public interface AccountListener {
}
