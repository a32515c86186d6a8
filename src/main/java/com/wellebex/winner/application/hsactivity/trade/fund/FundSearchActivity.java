/*
 * Shows a fund search screen whose title depends on the int extra fund_search_type_key read in
 * onCreateActivity: the values 1, 2 and 3 select three titles, and a missing extra or any other
 * value keeps the text used for 1.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

public class FundSearchActivity
  extends TradeAbstractActivity
{
  private int searchType = 1;
  
  @Override
  public final void onCreateActivity(Bundle paramBundle)
  {
    setContentView(R.layout.trade_fund_search_activity);
    searchType = getIntent().getIntExtra("fund_search_type_key", 1);
  }
  
  @Override
  public final CharSequence getTitleText()
  {
    String str = "历史成交查询";
    switch (searchType)
    {
    case 1: 
      str = "历史成交查询";
      break;
    case 2: 
      str = "当日申请查询";
      break;
    case 3: 
      str = "历史申请查询";
      break;
    default: 
      break;
    }
    return str;
  }
}
