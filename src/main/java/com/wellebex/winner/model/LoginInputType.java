package com.wellebex.winner.model;

/**
 * A kind of account number a login takes (客户号, 资金账号, ...): its content type code, the input
 * content sent with it, and its label.
 */
public class LoginInputType {
	public final String contentType;
	public final String inputContent;
	public final String label;

	public LoginInputType(String contentType, String inputContent, String label) {
		this.contentType = contentType;
		this.inputContent = inputContent;
		this.label = label;
	}
}
