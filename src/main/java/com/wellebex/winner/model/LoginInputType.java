package com.wellebex.winner.model;

/**
 * The kind of account number a login of an account type takes: its content type code and the
 * input content sent with it.
 */
public class LoginInputType {
	public final String contentType;
	public final String inputContent;

	public LoginInputType(String contentType, String inputContent) {
		this.contentType = contentType;
		this.inputContent = inputContent;
	}
}
