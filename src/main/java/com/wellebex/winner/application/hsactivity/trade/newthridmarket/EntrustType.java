package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * The new-third-market order kinds, passed as the "tradeType" extra: H… intent, O… fixed price,
 * I… deal confirmation from an intent quote, E… agreed share transfer; …B buys, …S sells.
 */
public enum EntrustType {
	HB, HS, OB, OS, IB, IS, EB, ES
}
