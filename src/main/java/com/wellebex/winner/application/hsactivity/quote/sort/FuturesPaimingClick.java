/*
 * Builds and opens the sub-menu for a tapped FuturesPaiming tab. The tab's Integer tag indexes
 * activity.marketEntries, and the part after the first colon is split into name-type pairs. Each
 * pair becomes a MenuItem2 under mt_FShiChangs, and the items, menu top and visibility are then
 * set on the activity in that order.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.model.MenuItem2;

import java.util.ArrayList;

final class FuturesPaimingClick
  implements BlockActivityPresenter
{
  final FuturesPaiming activity;

  FuturesPaimingClick(FuturesPaiming activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClick(View view)
  {
    ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
    // Entry format: "<group>:<name>-<type>,<name>-<type>,..."
    String[] markets = this.activity.marketEntries[((Integer)view.getTag()).intValue()].split(":")[1].split(",");
    int count = markets.length;
    for (int i = 0; i < count; i++)
    {
      String[] parts = markets[i].split("-");
      String name = parts[0];
      String code = parts[1];
      // Integer.decode reads decimal or 0x hex, so a pair "X-0x1100" gives name X and type 4352.
      items.add(new MenuItem2(R.string.mt_FShiChangs, name, Integer.decode(code).intValue()));
    }
    MenuItem2[] menuItems = items.toArray(new MenuItem2[0]);
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    this.activity.setSubMenuItems(menuItems);
    this.activity.setSubMenuTop(3 + rect.bottom);
    this.activity.showSubMenu();
    return false;
  }
}
