/*
 * Holds a login type's label and code. toString returns the label, which is the text an
 * ArrayAdapter shows, while LoginButtonClickListener2 compares the code against values such as
 * "1", "2", "3" and "6".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * 登陆面板"登录方式"下拉框Item
 */
public final class LoginTypeItem {
    final LoginActivity activity;

    /**
     * 登陆方式名称
     */
    private String label;

    /**
     * 登陆方式代码
     */
    private String code;

    public LoginTypeItem(LoginActivity loginActivity, String label, String code) {
        this.activity = loginActivity;
        this.label = label;
        this.code = code;
    }

    /**
     * 登陆方式名称
     */
    public final String getLabel() {
        return this.label;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * 登陆方式名称
     */
    @Override
    public final String toString() {
        return this.label;
    }
}
