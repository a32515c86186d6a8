/*
 * Tab listener that maps the string resource id of the chosen currency tab to the numeric money
 * type passed to STMoneyActivity.selectMoneyType.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.widget.TabSwitchListener;

final class STMoneyUnitSelectListener implements TabSwitchListener {
    final STMoneyActivity activity;

    STMoneyUnitSelectListener(STMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void selectMoneyType(int i) {
        // mt_RenMinBi maps to 0, mt_MeiYuan to 1 and mt_GangBi to 2. Any other id is ignored.
        switch (i) {
            case R.string.mt_MeiYuan:
                this.activity.selectMoneyType(1);
                return;
            case R.string.mt_RenMinBi:
                this.activity.selectMoneyType(0);
                return;
            case R.string.mt_GangBi:
                this.activity.selectMoneyType(2);
                return;
            default:
                return;
        }
    }
}
