/*
 * Posted as a task that, when the detail packet's code matches the stock info's code, writes outer
 * and inner volumes, settlement price, open interest and its change into the future detail right
 * view. It first stores the code's hand size in the view's volumeUnit, and the volume divisions
 * that follow read that field.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.sdk.protocol.packet.model.util.UnitUtils;

import java.text.DecimalFormat;

/* Shows volumes, settlement and open interest of a detail packet in the future detail right view. */
final class FutureDetailRightRefresher implements Runnable {
    final ColligateFutureDetailRightView view;
    final StockFilter detail;
    final StockInfo dataSource;

    FutureDetailRightRefresher(ColligateFutureDetailRightView view, StockFilter detail, StockInfo dataSource) {
        this.view = view;
        this.detail = detail;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        if (this.detail.matchesCode(this.dataSource.getCode())) {
            DecimalFormat format = QuoteInitData.getPriceFormat(this.dataSource);
            // volumeUnit is reset from the code before the divisions, so the two volumes are shown
            // per hand of the current stock.
            this.view.volumeUnit = UnitUtils.getHandSize(this.dataSource.getCode());
            // For example, an outer volume of 3,000 with a unit of 100 is formatted as 30.
            String format2 = QuoteInitData.getPriceFormat(this.dataSource).format(this.detail.getOuterVolume() / this.view.volumeUnit);
            String format3 = QuoteInitData.getPriceFormat(this.dataSource).format(this.detail.getInnerVolume() / this.view.volumeUnit);
            this.view.outerText.setText(format2);
            this.view.outerText.setTextColor(-59625);
            this.view.innerText.setText(format3);
            this.view.innerText.setTextColor(-15212288);
            this.view.settlementPriceText.setText(format.format(this.detail.getSettlementPrice()));
            // The settlement color is updated only when the settlement price and the previous
            // close are both positive.
            if (this.detail.getSettlementPrice() > 0.0f && this.dataSource.getPrevClosePrice() > 0.0f) {
                this.view.settlementPriceText.setTextColor(ChartColors.getCompareColor(this.detail.getSettlementPrice(), this.dataSource.getPrevClosePrice()));
            }
            this.view.openInterestText.setText(this.detail.getOpenInterest() + "");
            this.view.openInterestText.setTextColor(-859136);
            // The interest change is current minus previous open interest. For example, 12,500 −
            // 12,000 shows 500, and a drop shows as a negative number.
            this.view.interestChangeText.setText(String.valueOf(this.detail.getOpenInterest() - this.detail.getPrevOpenInterest()));
            this.view.interestChangeText.setTextColor(-256);
        }
    }
}
