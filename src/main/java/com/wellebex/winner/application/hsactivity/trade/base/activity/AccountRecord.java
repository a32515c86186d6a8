/*
 * Holds one saved account's six string fields and its login activity; the delete listener joins
 * these fields with "&" to find the stored entry.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class AccountRecord {
    public String accountId;
    public String accountNumber;
    public String brokerId;
    public String accountType;
    public String tradeType;
    public String displayName;
    final LoginActivity activity;

    public AccountRecord(LoginActivity activity) {
        this.activity = activity;
    }
}
