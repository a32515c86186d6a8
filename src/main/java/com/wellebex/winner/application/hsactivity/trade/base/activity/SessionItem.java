/*
 * Value object for one session row: account, display name, trade type, account type and a
 * logged-in flag. The constructor does not take the account type, so it stays null until
 * setAccountType is called. toString builds the row text as display name, a colon and the account,
 * and adds a marker once logged in; for example, name A and account 123 give "A:123", and after
 * markLoggedIn "A:123 ( 已登录  )".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * 登陆用户信息组装，用来给adapter展示
 */
public final class SessionItem {
    /**
     * 登陆账号
     */
    private String account;

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 账号属性
     */
    private String accountType;

    /**
     * 账号交易类型
     */
    private String tradeType;

    /**
     * 是否已经登陆过
     */
    private boolean loggedIn;

    public SessionItem(String account, String tradeType, String displayName, boolean loggedIn) {
        this.account = account;
        this.tradeType = tradeType;
        this.loggedIn = loggedIn;
        this.displayName = displayName;
    }

    /**
     * 获得登陆账号
     */
    public final String getAccount() {
        return this.account;
    }

    /**
     * 设置账号属性
     */
    public final void setAccountType(String acctype) {
        this.accountType = acctype;
    }

    /**
     * 获取账号属性
     */
    public final String getAccountType() {
        return this.accountType;
    }

    /**
     * 获取账号交易类型
     */
    public final String getTradeType() {
        return this.tradeType;
    }

    /**
     * 是否已经登陆
     */
    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    /**
     * 标记已登陆
     */
    public final void markLoggedIn() {
        this.loggedIn = true;
    }

    /**
     * 重写toString，重定义模型显示值
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.displayName);
        sb.append(":");
        sb.append(this.account);

        if (this.loggedIn) {
            sb.append(" ( 已登录  )");
        }
        return sb.toString();
    }
}
