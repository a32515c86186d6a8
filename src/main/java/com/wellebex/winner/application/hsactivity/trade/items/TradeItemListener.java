package com.wellebex.winner.application.hsactivity.trade.items;

/** Told when the special-property order form's entrust property changes. */
public interface TradeItemListener {
	void onItemChanged(String entrustProp);
}
