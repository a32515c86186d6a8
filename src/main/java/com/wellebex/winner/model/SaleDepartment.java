package com.wellebex.winner.model;

/**
 * The user's sales department, as kept in the runtime setting "my_sale_department".
 */
public class SaleDepartment {
	public String id;
	public String name;
	public String address;
	public String phone;
	public String url;
}
