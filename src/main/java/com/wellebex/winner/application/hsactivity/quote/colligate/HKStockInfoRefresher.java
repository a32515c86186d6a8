package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.quotecell.StringUtils;

/* Copies a realtime quote into the text fields of the HK stock info view. */
final class HKStockInfoRefresher implements Runnable {
    final ColligateHKStockInfoView view;
    final StockRealtimePacket quote;
    final StockInfo dataSource;

    HKStockInfoRefresher(ColligateHKStockInfoView view, StockRealtimePacket quote, StockInfo dataSource) {
        this.view = view;
        this.quote = quote;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        int divisor;
        // Quotes for other codes are ignored.
        if (this.quote.matchesCode(this.dataSource.getCode())) {
            this.view.newPriceText.setText(this.quote.getNewPriceText());
            this.view.newPriceText.setTextColor(ChartColors.getQuoteColor(this.quote));
            this.view.priceChangeText.setText(QuoteInitData.RATE_FORMAT.format(this.quote.getPriceChange()));
            this.view.priceChangeText.setTextColor(ChartColors.getQuoteColor(this.quote));
            int hold = this.quote.getHandSize();
            // Hand sizes of 0 or 1, and code type 8192, divide by 1, so the divisor is never zero.
            if (hold <= 1 || this.quote.getCodeInfo().getCodeType() == 8192) {
                hold = 1;
            }
            this.view.volumeText.setText(StringUtils.formatDecimal(QuoteInitData.getPriceFormat(this.quote.getCodeInfo()).format(this.quote.getTotalVolume() / hold), 2));
            this.view.volumeText.setTextColor(-256);
            this.view.amountText.setText(this.quote.getAmountText(this.view.amountUnit));
            this.view.amountText.setTextColor(-256);
            // The change percent is always written here, unlike the cultural view, which skips
            // non-numeric values.
            this.view.changePercentText.setText(StringUtils.formatDecimal(this.quote.getChangePercent(this.dataSource.getPrevClosePrice()), 2) + "%");
            this.view.changePercentText.setTextColor(-59625);
            // Market 3 shows the no-data string in both volume fields.
            if (this.quote.getCodeInfo().getMarket() == 3) {
                this.view.outerVolumeText.setText(this.view.getResources().getString(R.string.no_data));
                this.view.innerVolumeText.setText(this.view.getResources().getString(R.string.no_data));
            } else {
                this.view.outerVolumeText.setText(QuoteInitData.getPriceFormat(this.quote.getCodeInfo()).format(this.view.outerVolume / this.view.volumeUnit));
                this.view.innerVolumeText.setText(QuoteInitData.getPriceFormat(this.quote.getCodeInfo()).format(this.view.innerVolume / this.view.volumeUnit));
            }
            this.view.outerVolumeText.setTextColor(-59625);
            this.view.innerVolumeText.setTextColor(-15212288);
            // Outside market 0, buy and sell volumes are shown in hands. Market 0 shows them raw.
            if (this.dataSource.getMarket() != 0) {
                divisor = hold;
            } else {
                divisor = 1;
            }
            // The float cast keeps fractions, e.g. 250 / 100 gives 2.5.
            this.view.buyVolumeText.setText(StringUtils.formatDecimal((float) this.quote.getBuyVolume() / divisor + "", 2));
            this.view.buyVolumeText.setTextColor(-59625);
            this.view.sellVolumeText.setText(StringUtils.formatDecimal((float) this.quote.getSellVolume() / divisor + "", 2));
            this.view.sellVolumeText.setTextColor(-15212288);
            this.view.invalidate();
        }
    }
}
