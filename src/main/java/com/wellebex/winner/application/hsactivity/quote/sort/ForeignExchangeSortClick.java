/*
 * Handles taps on ForeignExchangeSortActivity's market tabs. A tab whose text equals otherLabel
 * opens the sub-menu 3 pixels below the tab and returns false. Any other tab switches to the
 * market type that marketTypeMap holds for its label and returns true.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

final class ForeignExchangeSortClick
  implements BlockActivityPresenter
{
  final ForeignExchangeSortActivity activity;

  ForeignExchangeSortClick(ForeignExchangeSortActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClick(View view)
  {
    String label = ((TextView)view).getText().toString();
    boolean handled;
    if (label.equals(this.activity.otherLabel))
    {
      Rect rect = new Rect();
      view.getGlobalVisibleRect(rect);
      this.activity.setSubMenuTop(3 + rect.bottom);
      this.activity.showSubMenu();
      handled = false;
    }
    else
    {
      this.activity.switchMarket(this.activity.marketTypeMap.get(label).intValue(), label);
      handled = true;
    }
    return handled;
  }
}
