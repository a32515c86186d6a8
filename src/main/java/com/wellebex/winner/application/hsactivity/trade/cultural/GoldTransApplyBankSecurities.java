/*
 * Handles a bank transfer page. An action that maps to case 1 queries the balance with "2", and a
 * 405 reply with records fills the available-funds field. onSubmit sends a TransferPacket with
 * type "2", direction "2", the fund password, the balance field and the session account's stock
 * account. On a 500 reply it clears the account cache and shows success, the server's error text,
 * or a default failure message. The page is then reset whatever the outcome.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.TextUtils;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.model.packet.trade.transfer.FundsQueryResponse;
import com.wellebex.sdk.core.model.packet.trade.transfer.TransferPacket;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.items.CulturalGoldTransBankView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

public class GoldTransApplyBankSecurities extends EntrustBusiness implements EntrustCallback {

    public GoldTransApplyBankSecurities(WinnerTradeEntrustPage page) {
        super(page);
    }


    @Override
    public void handleEvent(ResponseMessage msg) {

        getEntrustPage().getEntrustValue(DateConstants.fundpassword);

        // The account comes from the session; only the 500 branch uses it.
        AccountInfo account = WinnerApplication.getInstance().getSession().getCurrentAccount();

        if (405 == msg.getFunctionId()) {

            FundsQueryResponse response = new FundsQueryResponse(msg.getPayload());

            // With no records, the available-funds field keeps its previous value.
            if (response.getRecordCount() > 0) {
                getEntrustPage().setEntrustValue(DateConstants.available_funds, response.getAvailableFunds());
            }

        } else if (500 == msg.getFunctionId()) {
            // The cache is cleared on every 500 reply, before the result is examined.
            account.clearCache();
            
            TransferPacket response = new TransferPacket(msg.getPayload());

            String result;

            // Only an error number of exactly "0" counts as success here; the gold pages also
            // accept an empty one.
            if (response.getErrorNo().equals("0")) {
                result = "转账委托成功，请查询流水！";
            } else {
                result = response.getErrorInfo();
                // An empty error text falls back to a generic transfer-failure message, so the
                // user always sees some text.
                if (TextUtils.isEmpty(result)) {
                    result = "转账委托失败！";
                }
            }

            StringUtils.showMessage(getContext(), result);

            //委托完成
            getEntrustPage().resetPage();
        }
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation shows available funds and balance; the fund password is left out.
        return getEntrustPage().getFieldsSummary(new DateConstants[]{DateConstants.available_funds, DateConstants.balance});
    }

    @Override
    public RequestPacket onListQuery() {
        return null;
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new CulturalGoldTransBankView(getEntrustPage());
    }

    @Override
    public void onSubmit() {

        String fundPass = getEntrustPage().getEntrustValue(DateConstants.fundpassword);
        String balance = getEntrustPage().getEntrustValue(DateConstants.balance);


        TransferPacket request = new TransferPacket();

        //资金密码
        request.setFundPassword(fundPass);

        //转账类型
        request.setType("2");

        // The stock account is read from the session's current account when the form is submitted.
        request.setStockAccount(WinnerApplication.getInstance().getSession().getCurrentAccount().getStockAccount());

        //转账方向
        request.setDirection("2");

        //转账有效金额
        request.setBalance(balance);

        //发送请求
        TradeRequestSender.sendRequest(request, getHandler(), false);
    }

    @Override
    public void onEntrustViewAction(int action) {
        // the lookup table turns the action into its case number
        switch (ActionSwitchMap.CASES[action - 1]) {
            case 1:
                TradeRequestSender.queryBalance("2", getHandler());
                break;
            default:
                break;
        }


    }
}
