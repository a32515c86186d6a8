/*
 * Posted as a task that writes a detail packet's valuation and price-range figures into the HK/SH
 * stock info view, refreshes its outer and inner volume texts, and then redraws the view. Those
 * two volume texts come from volumes and a unit already held on the view, not from the packet. It
 * does no code check, so any packet it is given is shown as it is.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.model.StockInfo;

import java.text.DecimalFormat;

/* Shows the stock indicators of a detail packet in the HK/SH stock info view. */
final class HKSHStockInfoRefresher implements Runnable {
    final ColligateHKSHStockInfoView view;
    final StockFilter detail;
    final StockInfo dataSource;

    HKSHStockInfoRefresher(ColligateHKSHStockInfoView view, StockFilter detail, StockInfo dataSource) {
        this.view = view;
        this.detail = detail;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        // Every indicator uses a fixed two-decimal pattern rather than the stock's price format,
        // so 15.456 shows as 15.46.
        DecimalFormat format = new DecimalFormat("0.00");
        this.view.peRatioText.setText(format.format(this.detail.getPeRatio()));
        this.view.peRatioText.setTextColor(-256);
        this.view.pbRatioText.setText(format.format(this.detail.getPbRatio()));
        this.view.pbRatioText.setTextColor(-256);
        this.view.epsText.setText(format.format(this.detail.getEarningsPerShare()));
        this.view.epsText.setTextColor(-256);
        this.view.netAssetsText.setText(format.format(this.detail.getNetAssetsPerShare()));
        this.view.netAssetsText.setTextColor(-256);
        this.view.dividendYieldText.setText(format.format(this.detail.getDividendYield()));
        this.view.dividendYieldText.setTextColor(-256);
        this.view.yearHighText.setText(format.format(this.detail.getYearHigh()));
        this.view.yearHighText.setTextColor(-256);
        this.view.yearLowText.setText(format.format(this.detail.getYearLow()));
        this.view.yearLowText.setTextColor(-256);
        // The volumes are the view's own outerVolume and innerVolume fields divided by its
        // volumeUnit, formatted with the stock's price format.
        this.view.outerVolumeText.setText(QuoteInitData.getPriceFormat(this.dataSource).format(this.view.outerVolume / this.view.volumeUnit));
        this.view.innerVolumeText.setText(QuoteInitData.getPriceFormat(this.dataSource).format(this.view.innerVolume / this.view.volumeUnit));
        this.view.invalidate();
    }
}
