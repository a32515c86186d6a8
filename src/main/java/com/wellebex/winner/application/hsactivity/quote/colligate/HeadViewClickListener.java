/*
 * Routes clicks on the head view's previous and next buttons to showPrevious and showNext. Clicks
 * from any other view id are ignored, so one listener can serve both buttons.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.stockwinner.shybk.R;

/* Switches the head view to the previous or next stock. */
final class HeadViewClickListener implements View.OnClickListener {
    final ColligateHeadView view;

    HeadViewClickListener(ColligateHeadView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_button:
                this.view.showPrevious();
                return;
            case R.id.next_button:
                this.view.showNext();
                return;
            default:
                return;
        }
    }
}
