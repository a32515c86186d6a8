/*
 * Opens the sub-menu of markets for the tapped GlobalIndexActivity tab. The tab's Integer tag
 * picks a name by position from marketNames, and sectionData maps that name to a MarketListData.
 * The group's first count names and codes become MenuItem2 entries, which are set on the activity
 * and shown 3 pixels below the tab.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.MarketListData;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.model.MenuItem2;

import java.util.ArrayList;

final class GlobalIndexClick
  implements BlockActivityPresenter
{
  final GlobalIndexActivity activity;

  GlobalIndexClick(GlobalIndexActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClick(View view)
  {
    ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
    // The tag must follow marketNames' iteration order, because the collection is turned into an
    // array on each tap; tag 2 picks its third name.
    String name = this.activity.marketNames.toArray(new String[0])[((Integer)view.getTag()).intValue()];
    MarketListData group = this.activity.sectionData.get(name);
    for (int i = 0; i < group.count; i++)
    {
      items.add(new MenuItem2(R.string.mt_FShiChangs, group.names[i], group.codes[i].intValue()));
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
