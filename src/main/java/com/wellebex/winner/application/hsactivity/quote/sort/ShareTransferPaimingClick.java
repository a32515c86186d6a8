/*
 * Routes taps on ShareTransferPaimingActivity's tabs. The "其他" tab opens the sub-menu 3 pixels
 * below the tab's window bottom and returns false. Any other label is looked up in marketCodes,
 * which getBlockTitles filled, then decoded to a short and passed to switchMarket, returning true.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

final class ShareTransferPaimingClick
  implements BlockActivityPresenter
{
  final ShareTransferPaimingActivity activity;

  ShareTransferPaimingClick(ShareTransferPaimingActivity activity)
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
      short marketType = Short.decode(this.activity.marketCodes.get(label)).shortValue();
      this.activity.switchMarket(marketType, label);
      handled = true;
    }
    return handled;
  }
}
