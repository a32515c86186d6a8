/*
 * Posted as a task that checks the update and callback are both present and share a code. It then
 * passes the update to the minute chart when the view shows it, or to the dk chart otherwise. It
 * copies that chart's selectedIndex into the view's currentIndex and redraws the view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;

/* Feeds new data into whichever chart the fenshi view currently shows. */
final class FenshiRefresher implements Runnable {
    final ColligateFenshiView view;
    final CompareUpdate quote;
    final QuoteCallback fenshiData;

    FenshiRefresher(ColligateFenshiView view, CompareUpdate quote, QuoteCallback fenshiData) {
        this.view = view;
        this.quote = quote;
        this.fenshiData = fenshiData;
    }

    @Override
    public final void run() {
        if (this.quote != null && this.fenshiData != null && this.quote.matchesCode(this.fenshiData.getCode())) {
            // If the chart for the current mode is null, no chart is updated and currentIndex
            // keeps its value, but the view is still invalidated.
            if (this.view.showMinuteChart && this.view.minuteChart != null) {
                this.view.minuteChart.updateCompare(this.quote, this.fenshiData);
                this.view.currentIndex = this.view.minuteChart.selectedIndex;
            } else if (!this.view.showMinuteChart && this.view.dkChart != null) {
                this.view.dkChart.updateCompare(this.quote, this.fenshiData);
                this.view.currentIndex = this.view.dkChart.selectedIndex;
            }
            this.view.invalidate();
        }
    }
}
