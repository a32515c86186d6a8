package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.MarketGroup;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.model.SubMenuItem;

import java.util.ArrayList;

/**
 * Opens a menu listing the markets of the tapped group and always returns false.
 */
final class OuterDiscClick
  implements BlockActivityPresenter
{
  final OuterDiscActivity activity;

  OuterDiscClick(OuterDiscActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClick(View view)
  {
    ArrayList<SubMenuItem> items = new ArrayList<SubMenuItem>();
    // The tag is an index into marketNames in iteration order. That name must be a key of
    // sectionData, or group.count throws NullPointerException.
    String name = ((String[])this.activity.marketNames.toArray(new String[0]))[((Integer)view.getTag()).intValue()];
    MarketGroup group = (MarketGroup)this.activity.sectionData.get(name);
    // group.count limits how many names and types entries are read.
    for (int i = 0; i < group.count; i++)
    {
      items.add(new SubMenuItem(R.string.mt_FShiChangs, group.names[i], group.types[i].intValue()));
    }
    SubMenuItem[] menuItems = (SubMenuItem[])items.toArray(new SubMenuItem[0]);
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    this.activity.setMenuItems(menuItems, 3);
    this.activity.setMenuTop(3 + rect.bottom);
    this.activity.showMarketMenu();
    return false;
  }
}
