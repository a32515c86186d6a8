package com.wellebex.sdk.comm.model.packet.trade.entrust;

import com.wellebex.sdk.comm.model.packet.TradeMessage;

/** Stands in for the maker's SDK packet EtcEntrustPacket: the confirmation of a picked quote (function 13019): direction NB4 buy or NS4 sell, the investor's and the market maker's agreement numbers. */
public class EtcEntrustPacket extends TradeMessage {
	public EtcEntrustPacket() {
		super(103, 13019);
	}

	public EtcEntrustPacket(byte[] data) {
		super(data);
	}

	public void setEntrustType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setDirectionCode(String value) {
		setParam("entrust_prop", value);
	}

	public void setInvestorAgreementNo(String value) {
		setParam("bjzdydh", value);
	}

	public void setMarketMakerAgreementNo(String value) {
		setParam("dfydh", value);
	}

	public String getResultCode() {
		return getErrorNo();
	}
}
