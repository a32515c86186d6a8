/*
 * Decides what a tap on a PaimingStraitActivity tab does. The otherMarketLabel tab only shows the
 * sub-menu 3 pixels below the tab and reports false. For every other label, the code text from
 * subMarketNames is decoded to a short and switchMarket loads that market, reporting true.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

final class PaimingStraitClick
  implements BlockActivityPresenter
{
  final PaimingStraitActivity activity;

  PaimingStraitClick(PaimingStraitActivity activity)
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
      // For example, code text "0x1101" decodes to 4353.
      short marketType = Short.decode(this.activity.subMarketNames.get(label)).shortValue();
      this.activity.switchMarket(marketType, label);
      handled = true;
    }
    return handled;
  }
}
