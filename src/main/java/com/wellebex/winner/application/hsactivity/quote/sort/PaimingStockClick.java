/*
 * Routes taps on PaimingStockActivity's market tabs. The otherMarketLabel tab opens the sub-menu
 * under the tab and returns false. Any other label is looked up in subMarketNames, decoded to a
 * short market type and passed with the label to switchMarket, returning true.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

final class PaimingStockClick
  implements BlockActivityPresenter
{
  final PaimingStockActivity activity;

  PaimingStockClick(PaimingStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClick(View view)
  {
    String label = ((TextView)view).getText().toString();
    boolean handled;
    if (label.equals(this.activity.otherMarketLabel))
    {
      Rect rect = new Rect();
      view.getGlobalVisibleRect(rect);
      this.activity.setSubMenuTop(3 + rect.bottom);
      this.activity.showSubMenu();
      handled = false;
    }
    else
    {
      // Short.decode accepts decimal or 0x hex; a value outside the short range throws
      // NumberFormatException.
      short marketType = Short.decode(this.activity.subMarketNames.get(label)).shortValue();
      this.activity.switchMarket(marketType, label);
      handled = true;
    }
    return handled;
  }
}
