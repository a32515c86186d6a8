package com.wellebex.sdk.core.model.packet.trade.gold;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet BankListPacket: the banks the exchange takes deposits through (function 28600), a row each, walked with rewind/hasNext or picked with selectBank. */
public class BankListPacket extends RequestPacket {
	public BankListPacket() {
		super(103, 28600);
	}

	public BankListPacket(byte[] data) {
		super(data);
	}

	public void rewind() {
		beforeFirst();
	}

	/** Moves to the next row; false after the last. */
	public boolean hasNext() {
		return nextRow();
	}

	public void selectBank(int position) {
		setIndex(position);
	}

	public String getBankCode() {
		return getString("bank_no");
	}

	public String getBankName() {
		return getString("bank_name");
	}

	public String getBankAccount() {
		return getString("bank_account");
	}
}
