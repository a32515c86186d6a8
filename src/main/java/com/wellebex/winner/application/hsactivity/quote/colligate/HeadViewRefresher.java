/*
 * Posted as a task that runs only when the update's code matches the head view's stock. It stores
 * the new previous close on that stock, clears its quote data and refreshes the view with it. It
 * then writes price, high, low, volume and amount into both the head view and the static
 * quoteSummary reached through ColligateHeadView. Price colors compare against the stored previous
 * close, so that value is set first.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.sdk.protocol.packet.model.util.UnitUtils;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.quotecell.StringUtils;

/* Copies a quote update into the head view and its shared summary. */
final class HeadViewRefresher implements Runnable {
    final ColligateHeadView view;
    final CompareUpdate quote;

    HeadViewRefresher(ColligateHeadView view, CompareUpdate quote) {
        this.view = view;
        this.quote = quote;
    }

    @Override
    public final void run() {
        if (this.quote.matchesCode(this.view.stockInfo.getCode())) {
            // The previous close is saved before any coloring, because every color comparison
            // below reads it back from stockInfo.
            this.view.stockInfo.setPrevClosePrice(this.quote.getPrevClosePrice());
            this.view.stockInfo.setQuoteData(null);
            this.view.refreshStock(this.view.stockInfo);
            this.view.newPriceText.setText(this.quote.getNewPriceText());
            // quoteSummary is static, so every head view shares it. Its price colors are set only
            // when both prices are positive; otherwise the earlier color stays.
            ColligateHeadView.quoteSummary.setNewPrice(this.quote.getNewPrice());
            if (this.quote.getNewPrice() > 0.0f && this.view.stockInfo.getPrevClosePrice() > 0.0f) {
                this.view.newPriceText.setTextColor(ChartColors.getCompareColor(this.quote.getNewPrice(), this.view.stockInfo.getPrevClosePrice()));
                ColligateHeadView.quoteSummary.setNewPriceColor(ChartColors.getCompareColor(this.quote.getNewPrice(), this.view.stockInfo.getPrevClosePrice()));
            }
            this.view.stockNameText.setText(this.view.stockInfo.getStockName());
            this.view.stockNameText.setTextColor(-1);
            this.view.highPriceText.setText(this.quote.getHighPriceText());
            ColligateHeadView.quoteSummary.setHighPrice(this.quote.getHighPrice());
            if (this.quote.getHighPrice() > 0.0f && this.view.stockInfo.getPrevClosePrice() > 0.0f) {
                this.view.highPriceText.setTextColor(ChartColors.getCompareColor(this.quote.getHighPrice(), this.view.stockInfo.getPrevClosePrice()));
                ColligateHeadView.quoteSummary.setHighPriceColor(ChartColors.getCompareColor(this.quote.getHighPrice(), this.view.stockInfo.getPrevClosePrice()));
            }
            this.view.lowPriceText.setText(this.quote.getLowPriceText());
            ColligateHeadView.quoteSummary.setLowPrice(this.quote.getLowPrice());
            if (this.quote.getLowPrice() > 0.0f && this.view.stockInfo.getPrevClosePrice() > 0.0f) {
                this.view.lowPriceText.setTextColor(ChartColors.getCompareColor(this.quote.getLowPrice(), this.view.stockInfo.getPrevClosePrice()));
                ColligateHeadView.quoteSummary.setLowPriceColor(ChartColors.getCompareColor(this.quote.getLowPrice(), this.view.stockInfo.getPrevClosePrice()));
            }
            // By default the hand size comes from the stock's code.
            int handSize = UnitUtils.getHandSize(this.view.stockInfo.getCode());
            // For code type 9729, the quote's own hand size replaces the code-based one.
            if (this.view.stockInfo.getCodeType() == 9729) {
                handSize = this.quote.getHandSize();
            }
            // A zero hand size falls back to 1 so the volume division below cannot divide by zero.
            if (handSize == 0) {
                handSize = 1;
            }
            // Integer division truncates, so 12,345 with a hand size of 100 gives 123.
            long volume = this.quote.getTotalVolume() / handSize;
            this.view.volumeText.setText(StringUtils.formatDecimal(String.valueOf(volume), 2));
            // The same two-decimal volume string goes into quoteSummary, so the summary and the
            // head view show identical text.
            ColligateHeadView.quoteSummary.setVolume(StringUtils.formatDecimal(String.valueOf(volume), 2));
            this.view.volumeText.setTextColor(-859136);
            this.view.amountText.setText(this.quote.getAmountText(this.view.amountUnit));
            ColligateHeadView.quoteSummary.setAmount(this.quote.getAmountText(this.view.amountUnit));
            this.view.amountText.setTextColor(-859136);
            // Redraws the head view with the new texts and colors.
            this.view.invalidate();
        }
    }
}
