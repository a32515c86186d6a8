/*
 * Opens a fund account at a TA. It fills spinners for company, shareholder account, open type and
 * ID type, then queries client info and ETC account info. The OK button shows a summary dialog
 * whose buttons go to AccountOpenConfirmListener and AccountOpenCancelListener. submitAccountOpen
 * builds the request from the form, adding the name and contact fields from accountInfo when that
 * is set, and all replies go to resultListener. The ID number, mobile and ID type controls are
 * disabled, so the user cannot edit them on this screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.protocol.base.model.packet.trade.econtract.EtcAccountInfoQuery;
import com.wellebex.protocol.base.model.packet.trade.fund.FundAccountOpenRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.List;

public class FundEtcContractAccountOpenActivity extends TradeAbstractActivity implements View.OnClickListener {
    /**
     * Runs parallel to idTypeNames, since spinner position i maps to code i here. Both arrays must
     * keep the same length and order.
     */
    static final String[] idTypeCodes = new String[]{"0", "1", "2", "3", "4", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "X"};
    private static final String[] idTypeNames = new String[]{"身份证", "外国护照 ", "营业执照", "军官证", "社会保障号", "解放军文职干部证", "警官证", "解放军士兵证", "户口簿", "港澳回乡通行证", "台湾通行证及其他有效旅行证", "本国护照", "武警文职干部证", "武警士兵证", "社会团体", "临时身份证", "全国组织机构代码", "海外客户编号", "境外身份证", "港澳台居民身份证", "其他有效证件"};
    /**
     * Sent as the TA code. It matches the single company entry shown in the spinner.
     */
    static String companyCode = "99";
    Button okButton;
    private Spinner companySpinner;
    Spinner stockAccountSpinner;
    Spinner openTypeSpinner;
    Spinner cardTypeSpinner;
    EditText cardNoEdit;
    EditText mobileEdit;
    /**
     * Not assigned in this class. While it is null, submitAccountOpen sends no name, address,
     * email, phone, birthday or zip fields.
     */
    EtcAccountInfoQuery accountInfo;
    TradeResponseHandler resultListener = new AccountOpenResultListener(this);

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_contract_account_open_activity);
        this.companySpinner = (Spinner) findViewById(R.id.account_open_company);
        this.stockAccountSpinner = (Spinner) findViewById(R.id.account_open_stockaccount);
        this.openTypeSpinner = (Spinner) findViewById(R.id.account_open_type);
        this.cardTypeSpinner = (Spinner) findViewById(R.id.account_open_card_type);
        this.cardNoEdit = (EditText) findViewById(R.id.account_open_card_no);
        this.cardNoEdit.setEnabled(false);
        this.mobileEdit = (EditText) findViewById(R.id.account_open_mobile);
        this.mobileEdit.setEnabled(false);
        this.okButton = (Button) findViewById(R.id.ok_btn);
        this.okButton.setOnClickListener(this);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        this.softKeyBoard.setScrollView(sv);
        this.softKeyBoard.addEditText(this.cardNoEdit);
        this.softKeyBoard.addEditText(this.mobileEdit);
        ArrayAdapter<String> companyAdapter = new ArrayAdapter(this, 17367048, new String[]{"[99]沪市TA"});
        companyAdapter.setDropDownViewResource(17367049);
        this.companySpinner.setAdapter(companyAdapter);
        // Only the shareholder accounts of exchange type "1" are offered.
        CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
        List<String> stockAccounts = new ArrayList<String>();
        // getStockAccounts gives parallel rows, with exchange types in row 0 and accounts at the
        // same index in row 1. For example, types {"1","2"} with accounts {"A1","B1"} keep only
        // "A1".
        for (int i = 0; i < accounts[0].length; i++) {
            if ("1".equals(accounts[0][i].toString())) stockAccounts.add(accounts[1][i].toString());
        }
        // Copies the list into an array for the adapter. If no account matched, the spinner is
        // empty and submitAccountOpen later stops with a toast.
        String[] aStockAccounts = new String[stockAccounts.size()];
        for (int i = 0; i < stockAccounts.size(); i++) {
            aStockAccounts[i] = stockAccounts.get(i);
        }
        ArrayAdapter<String> stockAccountAdapter = new ArrayAdapter(this, 17367048, aStockAccounts);
        stockAccountAdapter.setDropDownViewResource(17367049);
        this.stockAccountSpinner.setAdapter(stockAccountAdapter);
        // The open type is sent as the spinner position, so first-time opening sends "0" and an
        // added account sends "1".
        ArrayAdapter<String> openTypeAdapter = new ArrayAdapter(this, 17367048, new String[]{"首次开户", "新增开户"});
        openTypeAdapter.setDropDownViewResource(17367049);
        this.openTypeSpinner.setAdapter(openTypeAdapter);
        ArrayAdapter<String> cardTypeAdapter = new ArrayAdapter(this, 17367048, idTypeNames);
        cardTypeAdapter.setDropDownViewResource(17367049);
        this.cardTypeSpinner.setAdapter(cardTypeAdapter);
        // Disabled, so the ID type stays at its selected position, which is the first by default,
        // unless other code changes it.
        this.cardTypeSpinner.setEnabled(false);
        queryAccountInfo();
    }

    final void queryAccountInfo() {
        // Both queries report to resultListener under one progress dialog.
        showProgressDialog();
        TradeRequestSender.queryClientInfo(this.resultListener);
        TradeRequestSender.send(new EtcAccountInfoQuery(), this.resultListener, false);
    }

    // Sends the account open request built from the form and the queried client info.
    final void submitAccountOpen() {
        // With no shareholder account, the method stops before showing progress, so no dialog is
        // left open.
        if (this.stockAccountSpinner.getSelectedItem() == null) {
            StringUtils.showToast("没有股东账号");
            return;
        }
        showProgressDialog();
        FundAccountOpenRequest request = new FundAccountOpenRequest();
        // The ID kind is the code of the spinner's entry. For example, the sixth entry gives "C".
        // The cert kind below uses the same value.
        request.setIdKind(idTypeCodes[this.cardTypeSpinner.getSelectedItemPosition()]);
        request.setIdNo(this.cardNoEdit.getText().toString());
        request.setTaCode(companyCode);
        request.setCertKind(idTypeCodes[this.cardTypeSpinner.getSelectedItemPosition()]);
        request.setCertNo(this.cardNoEdit.getText().toString());
        request.setOpenType(String.valueOf(this.openTypeSpinner.getSelectedItemPosition()));
        request.setStockAccount(this.stockAccountSpinner.getSelectedItem().toString());
        request.setMobile(this.mobileEdit.getText().toString());
        if (this.accountInfo != null) {
            request.setClientName(this.accountInfo.getClientName());
            request.setAddress(this.accountInfo.getAddress());
            request.setEmail(this.accountInfo.getEmail());
            request.setPhone(this.accountInfo.getPhone());
            request.setBirthday(this.accountInfo.getBirthday());
            // The contact address and contact zip reuse the registered address and zip code.
            request.setContactAddress(this.accountInfo.getAddress());
            request.setZipCode(this.accountInfo.getZipCode());
            request.setContactZipCode(this.accountInfo.getZipCode());
        }
        TradeRequestSender.send(request, this.resultListener, false);
    }

    @Override
    public void onClick(View view) {
        // Only ok_btn is handled here. It shows the confirmation dialog rather than sending the
        // request.
        switch (view.getId()) {
            case R.id.ok_btn:
                StringBuffer message = new StringBuffer();
                // Company and account lines are added only when a selection exists. Open type and
                // ID type are read without that check, so those spinners need a selected item.
                if (this.companySpinner.getSelectedItem() != null) {
                    message.append("基金公司:").append(this.companySpinner.getSelectedItem().toString()).append("\n");
                }
                if (this.stockAccountSpinner.getSelectedItem() != null) {
                    message.append("股东账号:").append(this.stockAccountSpinner.getSelectedItem().toString()).append("\n");
                }
                message.append("申请类别:").append(this.openTypeSpinner.getSelectedItem().toString()).append("\n").append("证件类别:").append(this.cardTypeSpinner.getSelectedItem().toString()).append("\n").append("证件号码:").append(this.cardNoEdit.getText().toString()).append("\n").append("联系电话:").append(this.mobileEdit.getText().toString()).append("\n");
                new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title).setMessage(message.toString()).setPositiveButton("确定", new AccountOpenConfirmListener(this)).setNegativeButton("取消", new AccountOpenCancelListener(this)).setIcon(android.R.drawable.ic_menu_agenda).show();
                return;
            default:
                return;
        }
    }
}
