package com.wellebex.winner.application.hsactivity.trade.base.handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * The handler of a configurable funds page: its funds query.
 */
public interface MoneyHandler {
	RequestPacket onCreatePacket();
}
