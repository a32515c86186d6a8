/*
 * Shows the ETC agreement text and its status and lets the user sign it. The agreement counts as
 * signed when the account's client_rights extension contains the configured right tag. In that
 * case the status reads signed, unsigned is cleared and a dialog handled by
 * AgreementSignedDialogListener reports it. The submit button starts disabled, and checkbox
 * changes go to AgreementCheckListener. A submit click sends the sign request with the same right
 * tag to signResultListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.protocol.base.model.packet.trade.econtract.EtcAgreementSignRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class FundEtcContractAgreementSignActivity extends TradeAbstractActivity implements View.OnClickListener {
    /** False once this screen finds or makes the agreement signed. */
    boolean unsigned = true;
    Button submitButton;
    TextView statusText;
    private boolean checkEnabled = true;
    private TextView agreementText;
    private CheckBox agreeCheckBox;
    private TradeResponseHandler signResultListener = new AgreementSignResultListener(this);

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_agreement_sign_activity);
        this.statusText = (TextView) findViewById(R.id.agreement_status);
        this.agreementText = (TextView) findViewById(R.id.agreement_text);
        this.submitButton = (Button) findViewById(R.id.agreement_submit);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.agreement_check);
        this.agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        this.submitButton.setOnClickListener(this);
        this.submitButton.setEnabled(false);
        // The agreement body comes from configuration, not from a server reply.
        this.agreementText.setText(WinnerApplication.getInstance().getConfig().getString("etc_agreement_doc_details"));
        String rights = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("client_rights");
        // The agreement counts as signed if client_rights contains the configured right tag.
        // Otherwise the flag decides which status is shown.
        if (StringUtils.isEmpty(rights) || !rights.contains(WinnerApplication.getInstance().getConfig().getString("etc_agreement_right_tag"))) {
            // On a new screen unsigned is still true at this point, so this branch shows the
            // unsigned status.
            if (unsigned) {
                this.statusText.setText("未签署");
            } else {
                this.statusText.setText("已签署");
            }
        } else {
            this.statusText.setText("已签署");
            unsigned = false;
            new AlertDialog.Builder(this).setTitle("已签署").setMessage("约定书已签署").setPositiveButton("确定", new AgreementSignedDialogListener(this)).create().show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_submit:
                // A click while signed does nothing. The request goes out only while unsigned is
                // true, under a progress dialog, and carries the same right tag that
                // onCreateActivity checks.
                if (unsigned) {
                    showProgressDialog();
                    EtcAgreementSignRequest sign = new EtcAgreementSignRequest();
                    sign.setRightTag(WinnerApplication.getInstance().getConfig().getString("etc_agreement_right_tag"));
                    TradeRequestSender.send(sign, this.signResultListener, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
