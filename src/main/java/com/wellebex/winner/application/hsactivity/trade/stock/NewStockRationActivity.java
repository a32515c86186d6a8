/*
 * Reuses the stock buy screen, changing only its page title and the layout it sets through
 * setLayout.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.shybk.R;

public class NewStockRationActivity extends StockBuyActivity
{
  @Override
  public final CharSequence getPageTitle()
  {
    return "新股配售";
  }

  @Override
  protected final void setLayout()
  {
    setContentView(R.layout.trade_stock_buynewstock_activity);
  }
}
