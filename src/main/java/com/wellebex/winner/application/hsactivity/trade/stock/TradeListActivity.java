package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A trade list page whose rows are item views of type T, each with an operate button
 * (getOperateButtonText, getClickListener; the list itself is TradeAbstractListActivity.showData).
 */
public abstract class TradeListActivity<T> extends TradeAbstractListActivity {
}
