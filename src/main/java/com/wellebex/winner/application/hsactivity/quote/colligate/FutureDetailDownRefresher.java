/*
 * Posted as a task that writes a detail packet's ask and bid prices and volumes into the future
 * detail down view, but only when the packet's code matches the stock info's code. Prices are
 * formatted with the stock's price format and colored by comparison with the previous close.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;

import java.text.DecimalFormat;

/* Shows ask and bid data of a detail packet in the future detail down view. */
final class FutureDetailDownRefresher implements Runnable {
    final ColligateFutureDetailDownView view;
    final StockFilter detail;
    final StockInfo dataSource;

    FutureDetailDownRefresher(ColligateFutureDetailDownView view, StockFilter detail, StockInfo dataSource) {
        this.view = view;
        this.detail = detail;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        if (this.detail.matchesCode(this.dataSource.getCode())) {
            DecimalFormat format = QuoteInitData.getPriceFormat(this.dataSource);
            this.view.askPriceText.setText(format.format(this.detail.getAskPrice()) + "");
            // The ask price text is always set, but its color changes only when the ask price and
            // the previous close are both positive.
            if (this.detail.getAskPrice() > 0.0f && this.dataSource.getPrevClosePrice() > 0.0f) {
                this.view.askPriceText.setTextColor(ChartColors.getCompareColor(this.detail.getAskPrice(), this.dataSource.getPrevClosePrice()));
            }
            this.view.askVolumeText.setText(this.detail.getAskVolume() + "");
            this.view.askVolumeText.setTextColor(-15212288);
            this.view.bidVolumeText.setText(this.detail.getBidVolume() + "");
            this.view.bidVolumeText.setTextColor(-59625);
            // Both the bid price text and its color are skipped unless the bid price and the
            // previous close are positive, so a zero bid leaves the earlier bid text on screen.
            if (this.detail.getBidPrice() > 0.0f && this.dataSource.getPrevClosePrice() > 0.0f) {
                this.view.bidPriceText.setText(format.format(this.detail.getBidPrice()) + "");
                this.view.bidPriceText.setTextColor(ChartColors.getCompareColor(this.detail.getBidPrice(), this.dataSource.getPrevClosePrice()));
            }
        }
    }
}
