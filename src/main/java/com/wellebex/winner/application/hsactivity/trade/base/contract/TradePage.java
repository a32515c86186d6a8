package com.wellebex.winner.application.hsactivity.trade.base.contract;

/**
 * Marks the trade menu pages (trade home, more-trade grid).
 */
public interface TradePage {
}
