/*
 * Passes each option click's index unchanged to the owning AbstractTradeOptionActivity's
 * handleOptionClick; the activity is fixed when the listener is built.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.items.OptionItemListener;

final class OptionActivityListener implements OptionItemListener{
    final AbstractTradeOptionActivity activity;
    
    OptionActivityListener(AbstractTradeOptionActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onOptionClick(int index) {
        this.activity.handleOptionClick(index);
    }

}
