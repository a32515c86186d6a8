/*
 * Posted as a task that fills the future detail right view from a realtime quote, but only when
 * the quote's code matches the stock info's code. Volume, turnover, latest price, buy and sell
 * volumes and the previous settlement are always written. Limit prices, settlement price, open
 * interest and its daily change are written only outside simple-quote mode. Prices use the stock's
 * price format and are colored against the previous close when both values allow it.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.application.base.WinnerApplication;

import java.text.DecimalFormat;

/* Shows a realtime quote in the future detail right view. */
final class FutureDetailRightQuoteRefresher implements Runnable {
    final ColligateFutureDetailRightView view;
    final StockRealtimePacket quote;
    final StockInfo dataSource;

    FutureDetailRightQuoteRefresher(ColligateFutureDetailRightView view, StockRealtimePacket quote, StockInfo dataSource) {
        this.view = view;
        this.quote = quote;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        if (this.quote.matchesCode(this.dataSource.getCode())) {
            DecimalFormat format = QuoteInitData.getPriceFormat(this.dataSource);
            int hold = this.quote.getHandSize();
            // A zero hand size becomes 1 so the volume division below cannot fail; any other value
            // is used as it is.
            int i = hold == 0 ? 1 : hold;
            QuoteCallback code = this.quote.getCodeInfo();
            int marketType = code.getMarket();
            int codeType = code.getCodeType();
            // For market 0 with a code type other than 8192, the divisor is multiplied by 100. For
            // example, a hand size of 1 becomes 100, and a total volume of 50,000 then shows as
            // 500.
            if (marketType == 0 && codeType != 8192) {
                i = i * 100;
            }
            this.view.volumeText.setText(String.valueOf(this.quote.getTotalVolume() / i));
            this.view.volumeText.setTextColor(-859136);
            // The turnover text is asked for with a fixed unit of 10000, not a unit stored on the
            // view.
            this.view.turnoverText.setText(this.quote.getAmountText(10000));
            this.view.turnoverText.setTextColor(-859136);
            this.view.newPriceText.setText(this.quote.getNewPriceText());
            this.view.newPriceText.setTextColor(ChartColors.getQuoteColor(this.quote));
            this.view.buyVolumeText.setText(StringUtils.formatDecimal(this.quote.getBuyVolumeText(), 2));
            this.view.buyVolumeText.setTextColor(-59625);
            this.view.sellVolumeText.setText(StringUtils.formatDecimal(this.quote.getSellVolumeText(), 2));
            this.view.sellVolumeText.setTextColor(-15212288);
            this.view.prevSettlementText.setText(format.format(this.quote.getPrevSettlementPrice()));
            this.view.prevSettlementText.setTextColor(ChartColors.getCompareColor(this.quote.getPrevSettlementPrice(), this.dataSource.getPrevClosePrice()));
            // Outside simple-quote mode, the outer and inner texts show the upper and lower limit
            // prices. The detail-packet refresher writes outer and inner volumes into these same
            // fields, so whichever task runs last decides what is shown.
            if (!WinnerApplication.getInstance().getRuntimeConfig().isSimpleQuote()) {
                this.view.outerText.setText(format.format(this.quote.getUpperLimitPrice()));
                this.view.outerText.setTextColor(-59625);
                this.view.innerText.setText(format.format(this.quote.getLowerLimitPrice()));
                this.view.innerText.setTextColor(-15212288);
                this.view.settlementPriceText.setText(format.format(this.quote.getSettlementPrice()));
                // The settlement color changes only when the settlement price and the previous
                // close are both positive; otherwise the earlier color stays.
                if (this.quote.getSettlementPrice() > 0.0f && this.dataSource.getPrevClosePrice() > 0.0f) {
                    this.view.settlementPriceText.setTextColor(ChartColors.getCompareColor(this.quote.getSettlementPrice(), this.dataSource.getPrevClosePrice()));
                }
                this.view.openInterestText.setText(this.quote.getOpenInterest());
                this.view.openInterestText.setTextColor(-859136);
                this.view.interestChangeText.setText(this.quote.getDailyInterestChange());
                this.view.interestChangeText.setTextColor(-256);
            }
        }
    }
}
