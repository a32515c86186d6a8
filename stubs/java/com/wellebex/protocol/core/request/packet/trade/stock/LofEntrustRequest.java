package com.wellebex.protocol.core.request.packet.trade.stock;

import com.wellebex.protocol.core.request.packet.trade.TradeRequestPacket;

/** Stands in for the maker's SDK packet LofEntrustRequest: an order (function 302): security, holder account, price, amount, direction entrust_bs and property; an LOF purchase or redemption (fund_kind "L") names the fund, the balance and business_flag; the answer carries the entrust number. */
public class LofEntrustRequest extends TradeRequestPacket {
	public LofEntrustRequest() {
		super(103, 302);
	}

	public LofEntrustRequest(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustDirection(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustType(String value) {
		setParam("entrust_type", value);
	}

	public void setBalance(String value) {
		setParam("entrust_balance", value);
	}

	public void setFlag(String value) {
		setParam("flag", value);
	}

	public void setMode(String value) {
		setParam("mode", value);
	}

	public void setEntrustWay(String value) {
		setParam("entrust_way", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public void setSpecialFlag(String value) {
		setParam("special_flag", value);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setEntrustMode(String value) {
		setParam("entrust_mode", value);
	}

	public void setFundKind(String value) {
		setParam("fund_kind", value);
	}

	/** An LOF order's business: "1" purchase, "2" redemption. */
	public void setBusinessFlag(String value) {
		setParam("business_flag", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
