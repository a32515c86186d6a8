package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.sdk.core.model.packet.trade.gold.BankListPacket;

/** Fills the bank account of the chosen bank into the withdrawal form. */
final class TransBankSelectListener extends IntoBankSelectListener {
	TransBankSelectListener(GoldTransApply business) {
		super(business);
	}

	@Override
	BankListPacket banks() {
		return ((GoldTransApply) business).bankQuery;
	}
}
