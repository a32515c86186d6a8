/*
 * Drives the gold transfer-in page, whose entrusts are sent with type "01". On INIT it attaches an
 * amount watcher and listeners to the bank and currency spinners, then requests the bank list and
 * the rate between money types "2" and "0". handleEvent routes each reply by function id. 28600
 * fills both spinners, 28368 writes a rate tip into the tip field, and 28602 reports the entrust
 * result, resetting the page on success. onSubmit reads the spinners and fields and sends the
 * entrust through TradeRequestSender.sendGoldEntrust. The list-query hooks return null or false.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.model.packet.trade.gold.BankListPacket;
import com.wellebex.sdk.core.model.packet.trade.gold.EntrustResponse;
import com.wellebex.sdk.core.model.packet.trade.rate.ExchangeRatePacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.items.CulturalGoldIntoView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.quotecell.NumberFormatUtils;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.List;

public class GoldIntoApplyActivity extends EntrustBusiness implements EntrustCallback {
    /**
     * Holds the most recent bank list reply; handleEvent sets it and onSubmit moves its cursor, so
     * the two share its position.
     */
    BankListPacket bankQuery;

    public GoldIntoApplyActivity(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public void onEntrustViewAction(int action) {
        if (TradeActionType.INIT == action) {
            // 添加金额输入框监听器
            getEntrustPage().getEntrustMainView().getInputView(DateConstants.amount).addTextChangedListener(new AmountTextWatcher(this));
            getEntrustPage().getSpinner(DateConstants.bank).setOnItemSelectedListener(bankSelectListener);
            getEntrustPage().getSpinner(DateConstants.moneytype).setOnItemSelectedListener(moneyTypeSelectListener);

            // Both requests use the same handler, and their replies come back through handleEvent,
            // told apart by function id rather than by arrival order.
            TradeRequestSender.queryBankList(getHandler());
            Handler handler = getHandler();
            ExchangeRatePacket ratePacket = new ExchangeRatePacket();
            ratePacket.setMoneyType("2");
            ratePacket.setExchangeMoneyType("0");
            TradeRequestSender.sendRequest(ratePacket, handler, false);
        }
    }
    /**
     * Set from the last rate reply that had records; it stays null until one arrives.
     */
    String exchangeRateCode;
    @Override
    public void handleEvent(ResponseMessage msg) {
        if (28600 == msg.getFunctionId()) {
            bankQuery = new BankListPacket(msg.getPayload());
            // Rewinding starts the loop at the first record, so spinner position n is the nth
            // record read here, which is the position onSubmit passes to selectBank.
            bankQuery.rewind();
            List<String> banklist = new ArrayList<String>();
           
            while (bankQuery.hasNext()) {
            	// Each entry reads "[code]name"; an empty reply leaves the spinner with no rows.
            	banklist.add("[" + bankQuery.getBankCode() + "]" + bankQuery.getBankName());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, banklist);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            getEntrustPage().getSpinner(DateConstants.bank).setAdapter(adapter);
            
            // The currency list is rebuilt on each bank list reply, and its order matters:
            // position 1 (Hong Kong dollar) is sent as money type "2" in onSubmit, and position 0
            // (renminbi) as "0".
            List<String> currencylist = new ArrayList<String>();
            currencylist.add("人民币");
            currencylist.add("港币");
            ArrayAdapter<String> currencyadapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, currencylist);	
            currencyadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            getEntrustPage().getSpinner(DateConstants.moneytype).setAdapter(currencyadapter);

        } else if (28368 == msg.getFunctionId()) {
            ExchangeRatePacket rate = new ExchangeRatePacket(msg.getPayload());
            // A reply with no records leaves the tip field as it was.
            if (rate.getRecordCount() > 0) {
            	exchangeRateCode = rate.getCurrencyCode();
                String buyRate = StringUtils.formatNumber(rate.getBuyPrice());
                String saleRate = StringUtils.formatNumber(rate.getSellPrice());
                // The currency code is formatted to 3 digits and placed beside the formatted buy
                // and sell rates.
                String tip = "本交易中心当前汇率为" + NumberFormatUtils.formatWithDigits(exchangeRateCode, 3) + "元" + buyRate + "= 1.000" + saleRate;
                getEntrustPage().getEntrustMainView().getInputView(DateConstants.tip).setText(tip);
            }
        } else if (28602 == msg.getFunctionId()) {
            EntrustResponse response = new EntrustResponse(msg.getPayload());
            // An empty error number or exactly "0" counts as success, which shows the entrust
            // number and resets the page; any other value shows getErrorInfo and keeps the input.
            if (StringUtils.isEmpty(response.getErrorNo()) || response.getErrorNo().equals("0")) {
                StringUtils.showMessage(getContext(), "委托成功，委托号：" + response.getEntrustNo());
                getEntrustPage().resetPage();
            } else {
                //委托失败
                StringUtils.showMessage(getContext(), response.getErrorInfo());

            }
        }

    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation lists bank, account, money type, amount and intoAmount in that order.
        return getEntrustPage().getFieldsSummary(new DateConstants[]{DateConstants.bank, DateConstants.account, DateConstants.moneytype, DateConstants.amount, DateConstants.intoAmount});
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
        return new CulturalGoldIntoView(getEntrustPage());
    }

    @Override
    public void onSubmit() {
        // Nothing is sent until a 28600 reply has set bankQuery. selectBank must run before
        // getBankCode so the code belongs to the chosen spinner row.
        if (bankQuery == null) {
            return;
        }
        // With no row selected, Spinner returns INVALID_POSITION (-1), and that value is passed
        // unchanged to selectBank.
        int position = getEntrustPage().getSpinner(DateConstants.bank).getSelectedItemPosition();
        bankQuery.selectBank(position);

        String bankAccount = getEntrustPage().getEntrustValue(DateConstants.account);
        String entrustBalance = getEntrustPage().getEntrustValue(DateConstants.amount);
        // The chosen currency is sent: 人民币 money type "0", 港币 "2".
        String moneyType = getEntrustPage().getSpinner(DateConstants.moneytype).getSelectedItemPosition() == 1 ? "2" : "0";

        TradeRequestSender.sendGoldEntrust(bankQuery.getBankCode(), bankAccount, entrustBalance, "01", moneyType, getHandler());

    }

    /**
     * Both listeners are created once per instance and attached to their spinners on INIT.
     */
    private AdapterView.OnItemSelectedListener bankSelectListener = new IntoBankSelectListener(this);
    private AdapterView.OnItemSelectedListener moneyTypeSelectListener = new MoneyTypeSelectListener(this);


}
