/*
 * Handles QuotationActivity's market tab taps. The otherMarketLabel tab only opens the sub-menu
 * under the tab. Any other tab first swaps four column arrays on the activity (titles, ids,
 * request fields and sort indexes) between the normal and alternate sets. The choice depends on
 * whether the label's code string equals "0x3203". It then refreshes header and list, sets the
 * alternate layout flag and loads the market with the arrays it just chose.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

final class QuotationClick
  implements BlockActivityPresenter
{
  final QuotationActivity activity;

  QuotationClick(QuotationActivity activity)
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
      // Market 0x3203 uses its own column set
      if (!this.activity.subMarketNames.get(label).equals("0x3203"))
      {
        // The code string is compared exactly as written, so "0x3203" in other letter case, or as
        // decimal 12803, takes this normal branch. All four arrays are replaced as one group
        // before the header and list are refreshed.
        this.activity.columnTitles = this.activity.normalColumns;
        this.activity.columnIds = this.activity.normalColumnIds;
        this.activity.requestFields = this.activity.normalColumnTypes;
        this.activity.columnIndexes = this.activity.normalSortKeys;
        this.activity.refreshHeader();
        this.activity.refreshList();
        this.activity.setAlternateLayout(false);
      }
      else
      {
        // Same order as the normal branch, with the alt arrays and the layout flag set to true.
        this.activity.columnTitles = this.activity.altColumns;
        this.activity.columnIds = this.activity.altColumnIds;
        this.activity.requestFields = this.activity.altColumnTypes;
        this.activity.columnIndexes = this.activity.altSortKeys;
        this.activity.refreshHeader();
        this.activity.refreshList();
        this.activity.setAlternateLayout(true);
      }
      // loadMarketColumns receives the activity's current column arrays, so the swap above must
      // happen first.
      short marketType = Short.decode(this.activity.subMarketNames.get(label)).shortValue();
      this.activity.loadMarketColumns(marketType, label, this.activity.columnTitles, this.activity.columnIds, this.activity.columnIndexes);
      handled = true;
    }
    return handled;
  }
}
