/*
 * Drives the gold transfer-out page, whose entrusts are sent with type "02". On INIT it attaches
 * the bank spinner listener and requests the bank list. handleEvent fills the spinner from a 28600
 * reply, and on a 28602 reply shows the entrust result. onSubmit selects the chosen bank record
 * and sends account, amount and that bank's code through TradeRequestSender.sendGoldEntrust. The
 * list-query hooks return null or false.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.model.packet.trade.gold.BankListPacket;
import com.wellebex.sdk.core.model.packet.trade.gold.EntrustResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.items.CulturalGoldTransView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.List;

public class GoldTransApply extends EntrustBusiness implements EntrustCallback {
    /**
     * Holds the latest bank list reply, shared by handleEvent, which fills it, and onSubmit, which
     * moves its cursor to the selected row.
     */
    BankListPacket bankQuery;

    public GoldTransApply(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public void onEntrustViewAction(int action) {
        if (TradeActionType.INIT == action) {
            getEntrustPage().getSpinner(DateConstants.bank).setOnItemSelectedListener(bankSelectListener);

            // The reply comes back through handleEvent with function id 28600.
            TradeRequestSender.queryBankList(getHandler());
        }
    }

    @Override
    public void handleEvent(ResponseMessage msg) {
        if (28600 == msg.getFunctionId()) {
            bankQuery = new BankListPacket(msg.getPayload());
            // Rewinding first makes the spinner rows follow record order, so a spinner position is
            // also the record index that selectBank receives.
            bankQuery.rewind();
            List<String> bankList = new ArrayList<String>();

            while (bankQuery.hasNext()) {
                bankList.add("[" + bankQuery.getBankCode() + "]" + bankQuery.getBankName());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, bankList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Each 28600 reply replaces the adapter, so a repeated reply rebuilds the rows from
            // the new packet.
            getEntrustPage().getSpinner(DateConstants.bank).setAdapter(adapter);

        }
        else if (28602 == msg.getFunctionId()) {
            EntrustResponse response = new EntrustResponse(msg.getPayload());
            // An empty error number or exactly "0" means success, which shows the entrust number
            // and resets the page; any other value shows the server's error text and leaves the
            // fields as entered.
            if (StringUtils.isEmpty(response.getErrorNo()) || response.getErrorNo().equals("0")) {
                StringUtils.showMessage(getContext(), "委托成功，委托号：" + response.getEntrustNo());
                getEntrustPage().resetPage();
            }
            else {
                StringUtils.showMessage(getContext(), response.getErrorInfo());

            }
        }

    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation covers only bank, account and amount, since this page has no currency
        // choice.
        return getEntrustPage().getFieldsSummary(new DateConstants[]{DateConstants.bank, DateConstants.account, DateConstants.amount});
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
        return new CulturalGoldTransView(getEntrustPage());
    }

    @Override
    public void onSubmit() {
        // Nothing is sent until a 28600 reply has set bankQuery. selectBank must run before
        // getBankCode so the code matches the chosen row.
        if (bankQuery == null) {
            return;
        }
        int position = getEntrustPage().getSpinner(DateConstants.bank).getSelectedItemPosition();
        bankQuery.selectBank(position);

        String bankAccount = getEntrustPage().getEntrustValue(DateConstants.account);
        String entrustBalance = getEntrustPage().getEntrustValue(DateConstants.amount);
        // Unlike the transfer-in page, this sends type "02" and passes null for the money type.
        TradeRequestSender.sendGoldEntrust(bankQuery.getBankCode(), bankAccount , entrustBalance , "02", null, getHandler());
    }

    /**
     * Created once with this instance and attached to the bank spinner on INIT.
     */
    private AdapterView.OnItemSelectedListener bankSelectListener = new TransBankSelectListener(this);

}
