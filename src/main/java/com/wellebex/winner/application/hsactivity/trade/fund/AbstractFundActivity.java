/*
 * Base screen for fund trading forms. It wires the fund code box, name, NAV, minimum investment
 * row, optional dividend spinner and OK button. Typed codes pass through a decimal input watcher
 * to FundCodeInputListener. onFundQueried takes a fund info result, shows its first row and caches
 * the fund's attributes in protected fields for subclasses, and it calls refreshFundView once if
 * pendingLoad is set. Requests go through TradeRequestSender, with requestHandler installed as its
 * handler. Subclasses supply onMessage, refreshFundView and onViewClick, and they can turn on the
 * choice check by overriding isChoiceCheckEnabled.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.base.model.packet.trade.TradeFunctionPacket;
import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public abstract class AbstractFundActivity extends TradeAbstractActivity {
    protected String fundCompany;
    protected TextView fundNameView;
    protected TextView fundNavView;
    /**
     * Holds the last query result. It is set even when that result has no rows.
     */
    protected FundInfoQuery fundQueryResult;
    protected FundRequestManager fundRequestManager;
    /**
     * Holds the code text at the time of the last non-empty result. It stays "" until one arrives.
     */
    protected String lastFundCode = "";
    protected EditText fundCodeEdit;
    protected TableRow fundMinInputRow;
    protected Button fundOkButton;
    /**
     * When true, the next non-empty result calls refreshFundView and then clears this flag.
     */
    protected boolean pendingLoad = false;
    private TextView fundMinInputText;
    protected String riskLevelName;
    protected String chargeType;
    protected String endDate;
    protected String riskLevel;
    protected String contractType;
    protected String ofundType;
    private Spinner fundBonus;
    protected FundChoiceChecker choiceChecker;
    /**
     * Only values 1 and 2 make onFundQueried show a minimum investment. The default 0 shows none.
     */
    protected int operateType = 0;
    protected Handler requestHandler = new FundActivityHandler(this);
    protected Handler messageHandler;
    private View.OnClickListener okButtonClickListener = new FundOkClickListener(this);

    protected final void onFundQueried(FundInfoQuery result) {
        this.fundQueryResult = result;
        // An empty result shows a not-found toast and returns. Name, NAV and cached attributes
        // stay unchanged, and pendingLoad stays set.
        if (result.getRowCount() <= 0) {
            StringUtils.showToast(R.string.nullsuchfund);
            return;
        }
        String minInvest = "";
        result.setRow(0);
        this.lastFundCode = this.fundCodeEdit.getText().toString();
        this.fundNameView.setText(result.getValue("fund_name"));
        this.fundNavView.setText(result.getValue("nav"));
        String investorType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientType();
        // No minimum is shown unless operateType is 1 or 2 and a client type is known. Client type
        // "0" or blank reads person_invest, and any other type reads mach_invest. For example,
        // operateType 1 with type "1" shows mach_invest.
        if ((this.operateType != 1 && this.operateType != 2) || investorType == null) {
            minInvest = "";
        } else if ("0".equals(investorType) || investorType.trim().length() <= 0) {
            minInvest = result.getValue("person_invest");
        } else {
            minInvest = result.getValue("mach_invest");
        }
        // A blank minimum leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(minInvest) && minInvest.trim().length() > 0) {
            this.fundMinInputText.setText(minInvest);
        }
        this.fundCompany = result.getValue("fund_company");
        this.riskLevelName = result.getValue("fund_risklevel_name");
        this.chargeType = result.getValue("charge_type");
        this.endDate = result.getValue("end_date");
        this.riskLevel = result.getValue("fund_risklevel");
        this.contractType = result.getValue("contract_type");
        this.ofundType = result.getValue("ofund_type");
        // refreshFundView runs before the flag is cleared, so it still sees pendingLoad as true.
        if (this.pendingLoad) {
            refreshFundView();
            this.pendingLoad = false;
        }
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        this.fundCodeEdit = (EditText) findViewById(R.id.fund_code);
        this.fundNameView = (EditText) findViewById(R.id.fund_name);
        this.fundNavView = (EditText) findViewById(R.id.fund_nav);
        this.fundOkButton = (Button) findViewById(R.id.fund_ok_button);
        this.fundBonus = (Spinner) findViewById(R.id.fund_bonus);
        // A layout may lack the bonus spinner, and getBonusType then returns "0".
        if (this.fundBonus != null) {
            if (isFundDividendEnabled()) {
                String[] strBonus = new String[]{getString(R.string.zaitouzi), "现金分红"};
                ArrayAdapter<String> bonusAdapter = new ArrayAdapter(this, 17367048, strBonus);
                bonusAdapter.setDropDownViewResource(17367049);
                this.fundBonus.setAdapter(bonusAdapter);
            } else {
                findViewById(R.id.fund_bonus_table).setVisibility(8);
            }
        }
        this.fundMinInputRow = (TableRow) findViewById(R.id.fundMinInputRow);
        this.fundMinInputText = (TextView) findViewById(R.id.fundMinInputTV);
        DecimalInputWatcher fundCodeInputWatcher = new DecimalInputWatcher(10, 6);
        fundCodeInputWatcher.setListener(new FundCodeInputListener(this));
        this.fundCodeEdit.addTextChangedListener(fundCodeInputWatcher);
        Intent intent = getIntent();
        String fundCode = intent.getStringExtra("fund_code");
        // The watcher was added before this setText, so a code passed in the intent goes through
        // the same listener as typed input.
        if (fundCode != null) {
            this.fundCodeEdit.setText(fundCode);
        }
        this.fundOkButton.setOnClickListener(this.okButtonClickListener);
        // The choice check runs only when a subclass enables it and the account's is_choice
        // extension is not "true".
        if (isChoiceCheckEnabled()) {
            String cheked = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("is_choice");
            this.choiceChecker = new FundChoiceChecker(this, this.messageHandler);
            if (cheked == null || !cheked.equals("true")) {
                this.choiceChecker.check();
            }
        }
        this.fundCompany = intent.getStringExtra("fund_company");
        TradeRequestSender.setHandler(this.requestHandler);
        // When the sign type config is "1" and the account has no etcconvention_rights, a rights
        // query is sent with etcSignListener as its handler. The config value must be non-null,
        // since equals is called on it.
        if (WinnerApplication.getInstance().getConfig().getString("trade_etc_contract_sign_type").equals("1") && StringUtils.isEmpty(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("etcconvention_rights"))) {
            TradeRequestSender.send(new TradeFunctionPacket(28594), this.etcSignListener, false);
        }
    }

    protected boolean isChoiceCheckEnabled() {
        return false;
    }

    protected static boolean isFundDividendEnabled() {
        String flag = WinnerApplication.getInstance().getConfig().getString("fund_dividend_flag");
        // True only when the flag is exactly "1".
        return !flag.equals("0") && flag.equals("1");
    }

    protected void onFundCodeChanged(String fundCode) {
    }

    /**
     * Clears only name and NAV. The cached fund attributes and the minimum text are kept.
     */
    protected void clearFundFields() {
        this.fundNameView.setText("");
        this.fundNavView.setText("");
    }

    protected abstract void onMessage(Message message);

    protected abstract void refreshFundView();

    protected abstract void onViewClick(View view);

    /**
     * The spinner's second entry maps to "1", and every other position maps to "0".
     */
    public final String getBonusType() {
        if (this.fundBonus == null) {
            return "0";
        }
        return this.fundBonus.getSelectedItemPosition() == 1 ? "1" : "0";
    }

    @Override
    public final DialogInterface.OnClickListener getPositiveListener() {
        return new FundPositiveDialogListener(this);
    }

    @Override
    public final DialogInterface.OnClickListener getNegativeListener() {
        return new FundNegativeDialogListener(this);
    }

    /**
     * As a field initializer this is set at construction, before onCreateActivity uses it, even
     * though it is declared last.
     */
    private TradeResponseHandler etcSignListener = new EtcRightsQueryListener(this);
}
