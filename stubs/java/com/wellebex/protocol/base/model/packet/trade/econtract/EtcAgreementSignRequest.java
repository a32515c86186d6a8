package com.wellebex.protocol.base.model.packet.trade.econtract;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to sign the e-contract agreement (function 28593 in the
 * stand-in): the right tag that the signed client gets.
 */
public class EtcAgreementSignRequest extends DataPacket {
	public EtcAgreementSignRequest() {
		super(28593);
	}

	public void setRightTag(String value) {
		setParam("right_tag", value);
	}
}
