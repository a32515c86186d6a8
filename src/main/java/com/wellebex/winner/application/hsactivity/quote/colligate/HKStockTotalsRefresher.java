/*
 * Posted as a task that rewrites only the outer and inner volume texts of the HK stock info view.
 * It divides the view's stored outerVolume and innerVolume by its volumeUnit and formats them with
 * the stock's price format. It does no code check and does not invalidate the view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.winner.model.StockInfo;

/* Shows the outer and inner volumes of the HK stock info view. */
final class HKStockTotalsRefresher implements Runnable {
    final ColligateHKStockInfoView view;
    final StockInfo dataSource;

    HKStockTotalsRefresher(ColligateHKStockInfoView view, StockInfo dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        this.view.outerVolumeText.setText(QuoteInitData.getPriceFormat(this.dataSource).format(this.view.outerVolume / this.view.volumeUnit));
        this.view.innerVolumeText.setText(QuoteInitData.getPriceFormat(this.dataSource).format(this.view.innerVolume / this.view.volumeUnit));
    }
}
