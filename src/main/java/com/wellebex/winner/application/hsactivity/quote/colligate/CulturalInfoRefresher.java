package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.quotecell.StringUtils;

/* Copies a realtime quote into the text fields of the cultural info view. */
final class CulturalInfoRefresher implements Runnable {
    final ColligateCulturalInfoView view;
    final StockRealtimePacket quote;
    final StockInfo dataSource;

    CulturalInfoRefresher(ColligateCulturalInfoView view, StockRealtimePacket quote, StockInfo dataSource) {
        this.view = view;
        this.quote = quote;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        int divisor;
        int hold;
        float cciCciExpoNow;
        String cci;
        StringUtils.formatDecimal(QuoteInitData.RATE_FORMAT.format(this.view.circulatingShares), 2);
        // Nothing is written unless the quote belongs to the stock this view shows, so a late
        // packet for another code leaves every field as it was.
        if (quote.matchesCode(this.dataSource.getCode())) {
            this.view.newPriceText.setText(quote.getNewPriceText());
            this.view.newPriceText.setTextColor(ChartColors.getQuoteColor(quote));
            cciCciExpoNow = quote.getNewPrice();
            // Market value is recomputed on each quote from the stored total shares, e.g.
            // 1,000,000 shares at 12.5 gives 12,500,000, and is kept on the view.
            this.view.marketValue = this.view.totalShares * cciCciExpoNow;
            // A zero product, from no share count or no price yet, shows "--" instead of a
            // formatted 0.00.
            if (StringUtils.isZero(this.view.marketValue)) {
                this.view.marketValueText.setText("--");
            } else {
                this.view.marketValueText.setText(StringUtils.formatDecimal(this.view.marketValue + "", 2));
            }
            this.view.marketValueText.setTextColor(-256);
            cci = StringUtils.formatDecimal(quote.getTurnoverRate() + "", 2);
            this.view.turnoverRateText.setText(cci);
            this.view.turnoverRateText.setTextColor(-256);
            this.view.priceChangeText.setText(QuoteInitData.RATE_FORMAT.format(quote.getPriceChange()));
            this.view.priceChangeText.setTextColor(ChartColors.getQuoteColor(quote));
            hold = quote.getHandSize();
            // Hand sizes of 0 or 1, and code type 8192, divide by 1, which also keeps the divisor
            // from ever being zero.
            if (hold <= 1 || quote.getCodeInfo().getCodeType() == 8192) {
                hold = 1;
            }
            this.view.volumeText.setText(StringUtils.formatDecimal(QuoteInitData.getPriceFormat(quote.getCodeInfo()).format(quote.getTotalVolume() / hold), 2));
            this.view.volumeText.setTextColor(-256);
            this.view.amountText.setText(quote.getAmountText(this.view.amountUnit));
            this.view.amountText.setTextColor(-256);
            // The change percent text is replaced only when the computed value is numeric;
            // otherwise the previous text stays.
            if (StringUtils.isNumber(quote.getChangePercent(this.dataSource.getPrevClosePrice()))) {
                this.view.changePercentText.setText(StringUtils.formatDecimal(quote.getChangePercent(this.dataSource.getPrevClosePrice()), 2) + "%");
            }
            this.view.changePercentText.setTextColor(-59625);
            // Market 3 shows the no-data string. Elsewhere, a zero inner volume shows "--" for
            // both outer and inner.
            if (quote.getCodeInfo().getMarket() == 3) {
                this.view.outerVolumeText.setText(this.view.getResources().getString(R.string.no_data));
                this.view.innerVolumeText.setText(this.view.getResources().getString(R.string.no_data));
            } else if (StringUtils.isZero(this.view.innerVolume)) {
                this.view.outerVolumeText.setText("--");
                this.view.innerVolumeText.setText("--");
            } else {
                this.view.outerVolumeText.setText(QuoteInitData.getPriceFormat(quote.getCodeInfo()).format(this.view.outerVolume / this.view.volumeUnit));
                this.view.innerVolumeText.setText(QuoteInitData.getPriceFormat(quote.getCodeInfo()).format(this.view.innerVolume / this.view.volumeUnit));
            }
            this.view.outerVolumeText.setTextColor(-59625);
            this.view.innerVolumeText.setTextColor(-15212288);
            // Buy and sell volumes are divided by the hand size outside market 0 and shown raw in
            // market 0. hold is already at least 1 here.
            if (this.dataSource.getMarket() != 0) {
                divisor = hold;
            } else {
                divisor = 1;
            }
            // The float cast keeps fractions, e.g. 250 / 100 gives 2.5 and not 2.
            this.view.buyVolumeText.setText(StringUtils.formatDecimal((float) quote.getBuyVolume() / divisor + "", 2));
            this.view.buyVolumeText.setTextColor(-59625);
            this.view.sellVolumeText.setText(StringUtils.formatDecimal((float) quote.getSellVolume() / divisor + "", 2));
            this.view.sellVolumeText.setTextColor(-15212288);
            if (StringUtils.isZero(this.view.totalShares)) {
                this.view.totalSharesText.setText("--");
            } else {
                this.view.totalSharesText.setText(StringUtils.formatDecimal(QuoteInitData.RATE_FORMAT.format(this.view.totalShares), 2));
            }
            this.view.totalSharesText.setTextColor(-859136);
            this.view.invalidate();
        }
    }
}
