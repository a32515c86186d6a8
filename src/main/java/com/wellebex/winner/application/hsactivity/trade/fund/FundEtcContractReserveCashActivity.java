/*
 * Screen to view and change the reserve fund amount. On creation it queries the current reserve.
 * The OK button checks the typed amount before sending a modify request, and both requests report
 * to reserveResultListener. The current amount and time boxes are disabled, leaving modifyEdit as
 * the only editable box, and only modifyEdit is attached to the custom soft keyboard.
 * clearModifyEdit empties that input for other callers in the package.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.base.model.packet.trade.econtract.ReserveCashModifyRequest;
import com.wellebex.protocol.base.model.packet.trade.econtract.ReserveCashQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class FundEtcContractReserveCashActivity extends TradeAbstractActivity implements View.OnClickListener {
    EditText currentMoneyEdit;
    EditText timeEdit;
    EditText modifyEdit;
    private Spinner moneyTypeSpinner;
    private Button okButton;
    private TextView tipText;
    private TradeResponseHandler reserveResultListener = new ReserveCashResultListener(this);

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_contract_reserve_cash_activity);
        this.moneyTypeSpinner = (Spinner) findViewById(R.id.money_type_spinner);
        ArrayAdapter<String> moneyAdapter = new ArrayAdapter(this, 17367048, new String[]{"人民币"});
        moneyAdapter.setDropDownViewResource(17367049);
        this.moneyTypeSpinner.setAdapter(moneyAdapter);
        this.currentMoneyEdit = (EditText) findViewById(R.id.current_money_edit);
        this.currentMoneyEdit.setEnabled(false);
        this.timeEdit = (EditText) findViewById(R.id.time_edit);
        this.timeEdit.setEnabled(false);
        this.modifyEdit = (EditText) findViewById(R.id.modify_edit);
        this.modifyEdit.setFocusable(true);
        this.modifyEdit.setFocusableInTouchMode(true);
        this.modifyEdit.requestFocus();
        this.okButton = (Button) findViewById(R.id.ok_btn);
        this.okButton.setOnClickListener(this);
        this.tipText = (TextView) findViewById(R.id.tip_text);
        // A literal backslash-n in the configured prompt becomes a line break. An empty or missing
        // prompt leaves the tip text as laid out.
        String hint = WinnerApplication.getInstance().getConfig().getString("econtract_prefund_prompt");
        if (!TextUtils.isEmpty(hint)) {
            this.tipText.setText(hint.replace("\\n", "\n"));
        }
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        this.softKeyBoard.setScrollView(sv);
        this.softKeyBoard.addEditText(this.modifyEdit);
        // The query runs last, after every view has been found.
        queryReserveCash();
    }

    final void queryReserveCash() {
        showProgressDialog();
        TradeRequestSender.send(new ReserveCashQuery(), this.reserveResultListener, false);
    }

    final void clearModifyEdit() {
        this.modifyEdit.setText("");
    }

    @Override
    public final CharSequence getPageTitle() {
        // The title is looked up by menu path in the app's page titles.
        return WinnerApplication.getInstance().getPageTitles().getTitle("1-21-15-5");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // The input must be non-empty and every dot-separated part must be numeric. For
                // example, "12.50" splits into "12" and "50". At most one dot is allowed, so
                // "1.2.3" and a lone "." are rejected, and split drops trailing empty parts, so
                // "12." becomes just "12".
                String money = this.modifyEdit.getText().toString();
                if (StringUtils.isEmpty(money)) {
                    StringUtils.showToast("请输入预留资金");
                    return;
                }
                // The first and last dot share an index only when the text has zero or one dot.
                if (money.indexOf('.') != money.lastIndexOf('.') || money.split("\\.").length == 0) {
                    StringUtils.showToast("资金错误");
                    return;
                }
                String[] sMoneys = money.split("\\.");
                for (String part : sMoneys) {
                    if (!StringUtils.isNumeric(part)) {
                        StringUtils.showToast("资金错误");
                        return;
                    }
                }
                // Progress shows only after every check passes, so rejected input leaves no dialog
                // open.
                showProgressDialog();
                ReserveCashModifyRequest request = new ReserveCashModifyRequest();
                // The amount is sent as typed, for example "12.50", with no rounding or
                // reformatting.
                request.setReserveFund(money);
                TradeRequestSender.send(request, this.reserveResultListener, false);
                return;
            default:
                return;
        }
    }
}
