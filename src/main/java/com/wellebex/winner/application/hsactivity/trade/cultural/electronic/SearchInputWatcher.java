/*
 * Watches the code typed into the PriceEntrustView page's code input. For each change worth acting
 * on, it adjusts the drop-down, asks the page for matching products and resets the page's other
 * inputs.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class SearchInputWatcher implements StockCodeQueryListener {
    final PriceEntrustView searchActivity;

    SearchInputWatcher(PriceEntrustView priceEntrustPage2) {
        this.searchActivity = priceEntrustPage2;
    }

    @Override
    public final void onCodeChanged(CharSequence stockCodeQuery) {
        // Acts only when the page is not resetting. The text must also differ from the selected
        // stock's code, or no stock is selected. The trimmed text must be no longer than
        // maxCodeLength.
        if (!this.searchActivity.resetting && ((this.searchActivity.stockInfo == null || !this.searchActivity.stockInfo.getCode().equals(stockCodeQuery.toString())) && stockCodeQuery.toString().trim().length() <= this.searchActivity.maxCodeLength)) {
            // With maxCodeLength 6, typing "600000" marks an exact lookup as pending, removes the
            // drop-down and clears productCode. Shorter text shows a list a quarter of the screen
            // high.
            if (stockCodeQuery.length() == this.searchActivity.maxCodeLength) {
                this.searchActivity.queryPending = true; // a full code awaits its exact lookup
                this.searchActivity.codeInput.setAdapter(null);
                this.searchActivity.codeInput.setDropDownHeight(0);
                this.searchActivity.productCode = "";
            } else {
                this.searchActivity.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
            }
            if (stockCodeQuery.length() > 0) {
                this.searchActivity.requestProductQuery(stockCodeQuery);
            }
            this.searchActivity.resetInputs(false);
        }
    }
}
