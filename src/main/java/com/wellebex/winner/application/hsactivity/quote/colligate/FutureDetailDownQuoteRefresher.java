/*
 * Posted as a task that writes a realtime quote's reference price, ask and bid prices and the two
 * volume texts into the future detail down view, but only when the quote's code matches the stock
 * info's code. Prices use the stock's own price format and are colored by comparing them with the
 * previous close. The ask and bid volume texts get fixed colors. Compared with the detail-packet
 * refresher for the same view, this one also sets the reference price and always sets the bid
 * price text.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.application.base.WinnerApplication;

import java.text.DecimalFormat;

/* Shows ask and bid data of a realtime quote in the future detail down view. */
final class FutureDetailDownQuoteRefresher implements Runnable {
    final ColligateFutureDetailDownView view;
    final StockRealtimePacket quote;
    final StockInfo dataSource;

    FutureDetailDownQuoteRefresher(ColligateFutureDetailDownView view, StockRealtimePacket quote, StockInfo dataSource) {
        this.view = view;
        this.quote = quote;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        if (this.quote.matchesCode(this.dataSource.getCode())) {
            DecimalFormat format = QuoteInitData.getPriceFormat(this.dataSource);
            // In simple-quote mode the reference price is the previous settlement price, otherwise
            // it is the average price. Either way its color compares it with the previous close.
            if (WinnerApplication.getInstance().getRuntimeConfig().isSimpleQuote()) {
                this.view.referencePriceText.setText(format.format(this.quote.getPrevSettlementPrice()));
                this.view.referencePriceText.setTextColor(ChartColors.getCompareColor(this.quote.getPrevSettlementPrice(), this.dataSource.getPrevClosePrice()));
            } else {
                this.view.referencePriceText.setText(format.format(this.quote.getAveragePrice()));
                this.view.referencePriceText.setTextColor(ChartColors.getCompareColor(this.quote.getAveragePrice(), this.dataSource.getPrevClosePrice()));
            }
            this.view.askPriceText.setText(format.format(this.quote.getSellPrice()));
            // The ask color changes only when the ask price and the previous close are both
            // positive, so a zero price keeps its earlier color instead of being compared with
            // zero.
            if (this.quote.getSellPrice() > 0.0f && this.dataSource.getPrevClosePrice() > 0.0f) {
                this.view.askPriceText.setTextColor(ChartColors.getCompareColor(this.quote.getSellPrice(), this.dataSource.getPrevClosePrice()));
            }
            this.view.askVolumeText.setText(this.quote.getAskVolume());
            this.view.askVolumeText.setTextColor(-15212288);
            this.view.bidVolumeText.setText(this.quote.getBidVolume());
            this.view.bidVolumeText.setTextColor(-59625);
            this.view.bidPriceText.setText(format.format(this.quote.getBuyPrice()));
            // Same guard as for the ask: a zero bid price or previous close leaves the bid color
            // as it was, while the bid text above is still set.
            if (this.quote.getBuyPrice() > 0.0f && this.dataSource.getPrevClosePrice() > 0.0f) {
                this.view.bidPriceText.setTextColor(ChartColors.getCompareColor(this.quote.getBuyPrice(), this.dataSource.getPrevClosePrice()));
            }
        }
    }
}
