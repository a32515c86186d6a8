package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.comm.core.model.packet.trade.stock.BusinessEnablePacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class BusinessEntrustActivity extends EntrustBusinessActivity {

    @Override
    public void initEntrustPage(Bundle bundle) {
        super.initEntrustPage(bundle);
    }

    @Override
    protected final void onQuoteChanged(String lastPrice,
                                        String buyPrice1, String buyCount1, String sellPrice1, String sellCount1) {
        super.onQuoteChanged(lastPrice, buyPrice1, buyCount1, sellPrice1, sellCount1);
        final String pri = sellCount1;
        submitOrder(pri);
    }

    @Override
    protected boolean handleResponse(ResponseMessage event) {

        if (300 == event.getFunctionId()) {
            final BusinessEnablePacket entrustdata = new BusinessEnablePacket(event.getMessageBody());
            final String error = entrustdata.getErrorNo();
            // The enable amount is read from the first row only when at least one row came back
            // and the error number is empty or "0". Any other reply shows "0" as the amount.
            if(entrustdata.getRowCount() > 0 && (StringUtils.isEmpty((CharSequence) error)  || "0".equals(error))) {
                entrustdata.setIndex(0);
                entrustView.setAvailableAmount(entrustdata.getEnableAmount());
            }else {
                entrustView.setAvailableAmount("0");
            }
            // A function 300 reply is always consumed here, even when it carried an error.
            return true;
        }
        return false;
    }

    @Override
    protected void submitOrder(final String pri) {
        TradeRequestSender.sendEntrustRequest(false, tradeHandler, entrustView.getStockCode(), entrustView.getExchangeType(), false, entrustView.getStockAccount(), entrustView.getEntrustProperty(), pri);
    }

    @Override
    protected final void onPriceChanged(final String price) {
        super.onPriceChanged(price);
        String amount = entrustView.getPrice();
        try {
            // A price that is zero, negative, below 1e-05 or not a number never triggers an
            // availability query.
            if (1e-05 > Float.parseFloat(amount)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // query only once the stock code has its full length
        int volDecimal = WinnerApplication.getInstance().getConfig().useFiveDigitCode() ? 5 : 6;
        // volDecimal is the required code length: 5 when the trade config uses five-digit codes,
        // otherwise 6. A shorter or longer code sends nothing.
        if (entrustView.getStockCode().length() == volDecimal) {
            final String pri = entrustView.getPrice();
            submitOrder(pri);
        }
    }

}
