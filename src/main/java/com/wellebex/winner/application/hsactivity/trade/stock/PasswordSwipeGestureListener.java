/*
 * Gesture listener that turns horizontal scrolls on the password screen into page changes. A
 * positive horizontal distance shows the previous page and a negative one shows the next page. A
 * static timestamp shared through PasswordActivity allows at most one page change every 500 ms.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class PasswordSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PasswordActivity activity;
    private float diagonalTolerance = 120.0f;
    private float scrollThreshold = 30.0f;
    private float verticalTolerance = 10.0f;

    PasswordSwipeGestureListener(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        boolean z = false;
        if (System.currentTimeMillis() - PasswordActivity.lastSwipeTime < 500) {
            return false;
        }
        // Scrolls that are mostly vertical are ignored. The next test passes when the vertical
        // distance is at most 10, or when the two distances differ by at least 120. For example,
        // distanceX 60 with distanceY 8 passes and, being above 30, shows the previous page, while
        // distanceX 60 with distanceY 40 fails both tests.
        if (Math.abs(f) < Math.abs(f2)) {
            return false;
        }
        if (Math.abs(f2) <= this.verticalTolerance || Math.abs(Math.abs(f) - Math.abs(f2)) >= this.diagonalTolerance) {
            if (f > this.scrollThreshold) {
                // isSwiping and the timestamp are set only when a page change is attempted. The
                // return value is whatever the page method reports, and false otherwise.
                this.activity.isSwiping = true;
                PasswordActivity.lastSwipeTime = System.currentTimeMillis();
                z = PasswordActivity.showPreviousPage(this.activity);
            } else if (f < (-this.scrollThreshold)) {
                this.activity.isSwiping = true;
                PasswordActivity.lastSwipeTime = System.currentTimeMillis();
                z = PasswordActivity.showNextPage(this.activity);
            }
        }
        return z;
    }
}
