/*
 * Runs the screen for placing an ordinary futures order: the user enters a contract code, gets its
 * quote, holdings and funds, then picks one of four buy/sell open/close buttons and confirms.
 * lookupContract resolves the typed code into selectedContract and sends a quote request, a
 * futures query, a holdings query and a fund query, all answered through dataHandler. showQuote
 * and updateHoldings render quote and holding answers into the lower panels, while onQuoteUpdate
 * moves pushed quotes onto the UI thread between onResume (register) and onPause (unregister).
 * confirmEntrust checks the inputs and builds a FuturesEntrustPacket, which is sent only from the
 * confirmation dialog's OK listener. A contract, price and amount passed in the Intent preset the
 * fields, and the priceFromIntent and amountFromIntent flags stop quotes and lookups from
 * overwriting them.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.common.CodeItem;
import com.wellebex.sdk.packet.model.base.quote.QuoteComboPacket;
import com.wellebex.sdk.packet.model.base.quote.QuoteHelper;
import com.wellebex.sdk.packet.model.base.quote.QuotePushPacket;
import com.wellebex.sdk.packet.model.base.quote.QuoteSimplePacket;
import com.wellebex.sdk.packet.model.base.quote.RealtimeQuotePacket;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.sdk.packet.model.base.trade.futures.FuturesEntrustPacket;
import com.wellebex.sdk.packet.model.base.trade.futures.FuturesFundQuery;
import com.wellebex.sdk.packet.model.base.trade.futures.FuturesHoldQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.AccountSelectDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.push.QuotePushListener;
import com.wellebex.winner.push.AutoPushManager;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.util.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 期货普通委托界面
 */
public class FuturesPuTongWeiTuoActivity extends TradeAbstractActivity implements QuotePushListener
{
    /**
     * Overwritten in onCreateActivity with the "stock_price_key" extra, which defaults to 0; only
     * a value above 0 fills the price field.
     */
    double presetPrice = -1;
    /**
     * Comes from the "amount" extra; a null or all-whitespace value is ignored.
     */
    private String presetAmount;
    /**
     * Reset to null at the start of every futures lookup. confirmEntrust uses it both as the
     * order's exchange type and as the key into the account's stock account map.
     */
    String exchangeKey = null;
    double quotePrice = 0;
    /**
     * Set from the "stock_key" extra or by lookupContract from the matched search item. It becomes
     * null when the code has no match or is not a futures code, and push updates and holdings
     * refresh are skipped while it is null.
     */
    StockInfo selectedContract;
    AutoCompleteTextView codeInput;
    EditText amountInput;
    /**
     * 期货价格
     */
    EditText priceInput;
    /**
     * 持仓买 持仓卖
     */
    TextView holdingBuyView, holdingSellView, sell1PriceView, sell1AmountView, buy1PriceView, buy1AmountView, latestPriceView, riskAmountView, dailyLimitView, availableAmountView,
                    lastCloseView, limitDownView;
    int tradeIndex;
    private ImageButton quickButton1, quickButton2, quickButton3, quickButton4;

    private Button buyOpenBtn, sellOpenBtn, buyCloseBtn, sellCloseBtn;

    /**
     * 套保
     */
    CheckBox hedgeBox;
    /**
     * 开仓平今
     */
    CheckBox openCloseOptionBox;

    /**
     * 合约是否由 intent 传入
     */
    boolean fromIntentStock = false;
    boolean ready;
    /**
     * 是否从 intent中接收了 price或者amount
     */
    boolean priceFromIntent, amountFromIntent;

    /**
     * 清空左下角和右下角的 内容
     */
    final void clearQuotes()
    {
        // Runs on every resume and before each new lookup, so a previous contract's figures don't
        // stay on screen while the new requests are pending.
        availableAmountView.setText("");
        riskAmountView.setText("");
        holdingBuyView.setText("");
        holdingSellView.setText("");
        sell1PriceView.setText("");
        sell1AmountView.setText("");
        buy1PriceView.setText("");
        buy1AmountView.setText("");
        latestPriceView.setText("");
        dailyLimitView.setText("");
        lastCloseView.setText("");
        limitDownView.setText("");
    }

    /**
     * 显示合约的行情数据，推送数据不覆盖委托价格
     */
    static void showQuote(FuturesPuTongWeiTuoActivity activity, RealtimeQuotePacket quote)
    {
        // Set to 1 only for pushed packets. It is used solely to keep push ticks from rewriting
        // the price the user is editing.
        int isPush = 0;
        if(quote instanceof QuotePushPacket)
        {
            isPush = 1;
        }
        // The decimal count selects the pattern used for the limit prices; any count outside 0 to
        // 3 keeps the "0.00" default. For example, with 3 digits an up price of 4512.5 shows as
        // "4512.500".
        int digits = QuoteHelper.getDecimalDigits(activity.selectedContract.getCodeInfo());
        DecimalFormat format = new DecimalFormat("0.00");
        if(digits == 2)
        {
            format = new DecimalFormat("0.00");
        }
        else if(digits == 3)
        {
            format = new DecimalFormat("0.000");
        }
        else if(digits == 0)
        {
            format = new DecimalFormat("0");
        }
        else if(digits == 1)
        {
            format = new DecimalFormat("0.0");
        }
        // Level-1 prices and amounts are shown as the packet supplies them. Each price is coloured
        // against the previous close only when both are non-zero, so a zero price leaves the
        // view's earlier colour in place.
        activity.buy1AmountView.setText(String.valueOf(quote.getBuyAmount1()));
        activity.sell1AmountView.setText(String.valueOf(quote.getSellAmount1()));
        activity.buy1PriceView.setText(quote.getBuyPriceStr1());
        if(quote.getBuyPrice1() != 0.0F && activity.selectedContract.getPrevClosePrice() != 0.0F)
        {
            activity.buy1PriceView.setTextColor(ColorUtils.getPriceColor(quote.getBuyPrice1(), activity.selectedContract.getPrevClosePrice()));
        }
        activity.sell1PriceView.setText(quote.getSellPriceStr1());
        if(quote.getSellPrice1() != 0.0F && activity.selectedContract.getPrevClosePrice() != 0.0F)
        {
            activity.sell1PriceView.setTextColor(ColorUtils.getPriceColor(quote.getSellPrice1(), activity.selectedContract.getPrevClosePrice()));
        }
        activity.latestPriceView.setText(quote.getNewPriceStr());
        // The latest price fills the price field only on a full snapshot and only when no price
        // came in the Intent. For example, a screen opened with a preset price of 3500 keeps 3500
        // even after the snapshot arrives.
        if(!activity.priceFromIntent && isPush == 0)
        {
            activity.priceInput.setText(quote.getNewPriceStr());
        }
        // A zero limit price is shown as "--" rather than formatted as 0.
        if(quote.getDownPrice() == 0.0F)
        {
            activity.limitDownView.setText("--");
        }
        else
        {
            activity.limitDownView.setText(format.format(quote.getDownPrice()));
        }
        if(quote.getUpPrice() == 0.0F)
        {
            activity.dailyLimitView.setText("--");
        }
        else
        {
            activity.dailyLimitView.setText(format.format(quote.getUpPrice()));
        }
    }

    /**
     * 校验输入后弹出委托确认对话框
     */
    static void confirmEntrust(FuturesPuTongWeiTuoActivity activity, String bsName, String openCloseName)
    {
        // Checks run in a fixed order: code, price present, price above zero, price legal, amount
        // present, amount non-zero, amount legal. The first failure shows a toast and stops, so no
        // dialog appears.
        String code = activity.codeInput.getText().toString();
        if(TextUtils.isEmpty(code))
        {
            Tool.showToast(R.string.codeisnull);
        }
        else
        {
            String price = activity.priceInput.getText().toString();
            if(TextUtils.isEmpty(price))
            {
                Tool.showToast(R.string.priceisnull);
            }
            else
            {
                try
                {
                    // "0" and "-1" are rejected here, and text such as "abc" throws and shows
                    // priceiserror instead.
                    if(Double.parseDouble(price) <= 0)
                    {
                        Tool.showToastMessage("委托价格输入错误！");
                        return;
                    }
                }
                catch(NumberFormatException e)
                {
                    e.printStackTrace();
                    Tool.showToast(R.string.priceiserror);
                    return;
                }
                if(Tool.isIllegalNumber(price))
                {
                    Tool.showToast(R.string.priceiserror);
                }
                else
                {
                    String amount = activity.amountInput.getText().toString();
                    if(TextUtils.isEmpty(amount))
                    {
                        Tool.showToast(R.string.amountisnull);
                    }
                    else
                    {
                        try
                        {
                            // The amount must parse as an int. "0" gives amountiszero, "1.5"
                            // throws and gives amountiserror, and a ten-digit entry such as
                            // "9999999999" (allowed by the length filter) overflows int and also
                            // gives amountiserror.
                            if(Integer.parseInt(amount) == 0)
                            {
                                Tool.showToast(R.string.amountiszero);
                                return;
                            }
                        }
                        catch(NumberFormatException e)
                        {
                            e.printStackTrace();
                            Tool.showToast(R.string.amountiserror);
                            return;
                        }
                        if(Tool.isIllegalNumber(amount))
                        {
                            Tool.showToast(R.string.amountiserror);
                        }
                        else
                        {
                            FuturesEntrustPacket entrust = new FuturesEntrustPacket();
                            entrust.setContractCode(code);
                            // A blank direction name maps to "1", a name containing 买 maps to "1",
                            // and anything else maps to "2"; for example, "卖出" gives "2".
                            entrust.setEntrustBs(bsName.trim().length() <= 0 ? "1" : bsName.contains("买") ? "1" : "2");
                            // 平仓时勾选平今为 4，否则为 2；开仓为 1
                            entrust.setFuturesDirection(openCloseName.trim().length() > 0 && !openCloseName.contains("开仓") && openCloseName.contains("平仓")
                                    ? activity.openCloseOptionBox.isChecked() ? "4" : "2" : "1");
                            // The same check state later sets the 投机套保 line of the confirmation
                            // text, so the packet and the message always agree.
                            entrust.setHedgeType(activity.hedgeBox.isChecked() ? "1" : "0");
                            entrust.setEntrustAmount(amount);
                            entrust.setEntrustPrice(price);
                            entrust.setExchangeType(activity.exchangeKey);
                            // Accounts are looked up under the exchange key. When there is more
                            // than one, the user picks in AccountSelectDialog and a null choice
                            // leaves the account null; otherwise the first entry is used.
                            List<String> accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccountMap().get(activity.exchangeKey);
                            String account;
                            if(accounts.size() > 1)
                            {
                                Object selected = new AccountSelectDialog(activity, accounts).select();
                                account = selected != null ? selected.toString() : null;
                            }
                            else
                            {
                                account = accounts.get(0);
                            }
                            entrust.setFuturesAccount(account);
                            // Nothing is sent at this point. The packet is handed to
                            // EntrustConfirmListener and only the 确定 button acts on it, while 取消
                            // just closes the dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                    .setTitle(R.string.tradeconfirm_dialog_title)
                                    .setPositiveButton("确定", new EntrustConfirmListener(activity, entrust))
                                    .setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
                            // The name line appears only when both the contract and its name are
                            // known; without it, the message starts with a newline.
                            String contractName = "";
                            if(activity.selectedContract != null)
                            {
                                String name = activity.selectedContract.getName();
                                if(name != null)
                                {
                                    contractName = "合约名称：" + name;
                                }
                            }
                            String message = contractName + "\n合约代码：" + code
                                    + "\n委托价格：" + price + "\n委托数量：" + amount;
                            message = message + "\n买卖方向：" + bsName;
                            message = message + "\n开平方向：" + openCloseName;
                            message = activity.hedgeBox.isChecked() ? message + "\n投机套保：套保"
                                    : message + "\n投机套保：投机";
                            LinearLayout layout = new LinearLayout(activity);
                            // -1 for both sizes is MATCH_PARENT, with a weight of 1; orientation 1
                            // is vertical.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0F);
                            params.setMargins(5, 5, 5, 5);
                            layout.setLayoutParams(params);
                            layout.setOrientation(1);
                            TextView messageView = new TextView(activity);
                            messageView.setText(message);
                            messageView.setPadding(20, 10, 10, 0);
                            // Unit 2 is scaled pixels (sp), so the text follows the user's font
                            // scale.
                            messageView.setTextSize(2, 18.0F);
                            messageView.setTextColor(-460552);
                            layout.addView(messageView);
                            builder.setView(layout);
                            builder.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the Intent-contract flag and always returns false, so it can be used inside a boolean
     * expression.
     */
    static boolean clearFromIntentStock(FuturesPuTongWeiTuoActivity activity)
    {
        activity.fromIntentStock = false;
        return false;
    }

    /**
     * 根据输入的代码查找合约，并请求行情、持仓和资金
     */
    static void lookupContract(FuturesPuTongWeiTuoActivity activity)
    {
        // The adapter match replaces selectedContract, or nulls it when there is no match. Without
        // an adapter, the existing contract, such as one from the Intent, is kept.
        if(activity.codeInput.getAdapter() != null)
        {
            CodeItem item = ((CodeSearchAdapter) activity.codeInput.getAdapter())
                    .findItem(activity.codeInput.getText().toString());
            if(item != null)
            {
                activity.selectedContract = new StockInfo();
                activity.selectedContract.setCodeInfo(new CodeInfo(item.getCode(), item.getMarketType()));
                activity.selectedContract.setName(item.getName());
            }
            else
            {
                activity.selectedContract = null;
            }
        }
        if(activity.selectedContract != null)
        {
            // 16384 为期货市场类别
            if(activity.selectedContract.getCodeInfo().getCodeType() == 16384)
            {
                // The exchange key is cleared so an earlier contract's exchange cannot be used for
                // an order on this one.
                activity.exchangeKey = null;
                activity.clearQuotes();
                // A progress dialog is shown, then four requests go out, all to dataHandler: a
                // combined simple and realtime quote for the contract, the futures query, a
                // holdings query for this contract code with an empty exchange type, and a fund
                // query with money type "0".
                activity.showProgressDialog();
                QuoteComboPacket comboPacket = new QuoteComboPacket();
                QuoteSimplePacket simplePacket = new QuoteSimplePacket();
                simplePacket.setCodeInfo(activity.selectedContract.getCodeInfo());
                RealtimeQuotePacket realtimePacket = new RealtimeQuotePacket();
                realtimePacket.setCodeInfo(activity.selectedContract.getCodeInfo());
                comboPacket.addSubPacket(simplePacket);
                comboPacket.addSubPacket(realtimePacket);
                LoginSession.sendQuoteRequest(comboPacket, activity.dataHandler);
                TradeRequestSender.sendFuturesQuery(activity.dataHandler);
                String contractCode = activity.selectedContract.getCode();
                Handler holdHandler = activity.dataHandler;
                FuturesHoldQuery holdQuery = new FuturesHoldQuery();
                holdQuery.setContractCode(contractCode);
                holdQuery.setExchangeType("");
                TradeRequestSender.send(holdQuery, holdHandler, false);
                Handler fundHandler = activity.dataHandler;
                FuturesFundQuery fundQuery = new FuturesFundQuery();
                fundQuery.setMoneyType("0");
                TradeRequestSender.send(fundQuery, fundHandler, false);
                // The price is cleared unless it came from the Intent; priceFromIntent is never
                // reset here, so it keeps protecting the field. The amount flag is used up by the
                // first lookup, so later lookups clear the amount field.
                if(!activity.priceFromIntent)
                {
                    activity.priceInput.setText("");
                }
                if(!activity.amountFromIntent)
                {
                    activity.amountInput.setText("");
                }
                else
                {
                    activity.amountFromIntent = false;
                }
            }
            else
            {
                // Codes of any other type are rejected with a toast and the contract is dropped.
                Tool.showToastMessage("非期货代码,请重新输入!");
                activity.selectedContract = null;
            }
        }
    }

    /**
     * 返回当前合约的代码信息
     */
    @Override
    public final List<CodeInfo> getContractList()
    {
        // Returns a list with exactly one entry, the current contract's code info.
        ArrayList<CodeInfo> list = new ArrayList<CodeInfo>();
        list.add(selectedContract.getCodeInfo());
        return list;
    }

    /**
     * 行情栏、快捷数量及买卖按钮的点击事件
     */
    private View.OnClickListener clickListener = new PuTongWeiTuoClickListener(this);

    /**
     * Intent extras are read first and applied only after all views exist. A preset price moves
     * focus to the amount field.
     */
    @Override
    public final void onCreateActivity(Bundle icicle)
    {
        setContentView(R.layout.trade_futures_putongweituo_activity);
        Intent intent = getIntent();
        selectedContract = (StockInfo) intent.getSerializableExtra("stock_key");
        if(selectedContract != null)
        {
            fromIntentStock = true;
        }

        // A missing extra yields 0, which counts as "no preset".
        presetPrice = intent.getDoubleExtra("stock_price_key", 0);
        presetAmount = intent.getStringExtra("amount");

        holdingBuyView = (TextView) findViewById(R.id.chicang_buy_tv);
        holdingSellView = (TextView) findViewById(R.id.chicang_sell_tv);
        limitDownView = (TextView) findViewById(R.id.limitdown_tv);
        dailyLimitView = (TextView) findViewById(R.id.dailylimit_tv);
        lastCloseView = (TextView) findViewById(R.id.last_close_tv);
        buy1PriceView = (TextView) findViewById(R.id.ftt_buy1_price_tv);
        sell1PriceView = (TextView) findViewById(R.id.ftt_sell1_price_tv);
        buy1AmountView = (TextView) findViewById(R.id.ftt_buy1_amount_tv);
        sell1AmountView = (TextView) findViewById(R.id.ftt_sell1_amount_tv);
        latestPriceView = (TextView) findViewById(R.id.zuixin_tv);
        riskAmountView = (TextView) findViewById(R.id.fengxian_amount_tv);
        availableAmountView = (TextView) findViewById(R.id.keyong_amount_tv);

        limitDownView.setOnClickListener(clickListener);
        dailyLimitView.setOnClickListener(clickListener);
        lastCloseView.setOnClickListener(clickListener);
        buy1PriceView.setOnClickListener(clickListener);
        sell1PriceView.setOnClickListener(clickListener);
        buy1AmountView.setOnClickListener(clickListener);
        sell1AmountView.setOnClickListener(clickListener);
        latestPriceView.setOnClickListener(clickListener);
        holdingBuyView.setOnClickListener(clickListener);
        holdingSellView.setOnClickListener(clickListener);

        buyOpenBtn = (Button) findViewById(R.id.buy_open);
        buyCloseBtn = (Button) findViewById(R.id.buy_close);
        sellOpenBtn = (Button) findViewById(R.id.sale_open);
        sellCloseBtn = (Button) findViewById(R.id.sale_close);

        buyOpenBtn.setOnClickListener(clickListener);
        buyCloseBtn.setOnClickListener(clickListener);
        sellOpenBtn.setOnClickListener(clickListener);
        sellCloseBtn.setOnClickListener(clickListener);

        codeInput = (AutoCompleteTextView) findViewById(R.id.heyue_code_name_et);
        amountInput = (EditText) findViewById(R.id.weituo_amount_et);
        amountInput.setSingleLine();
        // Each field is capped at 10 characters.
        amountInput.setFilters(new InputFilter[]
        { new InputFilter.LengthFilter(10) });
        priceInput = (EditText) findViewById(R.id.price_et);
        priceInput.setSingleLine();
        priceInput.setFilters(new InputFilter[]
        { new InputFilter.LengthFilter(10) });
        priceInput = (EditText) findViewById(R.id.price_et);
        amountInput = (EditText) findViewById(R.id.weituo_amount_et);

        quickButton1 = (ImageButton) findViewById(R.id.ImageButton01);
        quickButton2 = (ImageButton) findViewById(R.id.ImageButton02);
        quickButton3 = (ImageButton) findViewById(R.id.ImageButton03);
        quickButton4 = (ImageButton) findViewById(R.id.ImageButton04);

        quickButton1.setOnClickListener(clickListener);
        quickButton3.setOnClickListener(clickListener);
        quickButton2.setOnClickListener(clickListener);
        quickButton4.setOnClickListener(clickListener);
        hedgeBox = (CheckBox) findViewById(R.id.taobao_box);
        openCloseOptionBox = (CheckBox) findViewById(R.id.pinjin_box);

        ContractCodeWatcher codeWatcher = new ContractCodeWatcher(this);

        codeInput.addTextChangedListener(codeWatcher);
        codeInput.setOnItemClickListener(new ContractItemClickListener(this));
        ScrollView scrollView = (ScrollView) findViewById(R.id.qhsv);

        // The custom keyboard serves the three inputs and is given the scroll view.
        softKeyBoard = new MySoftKeyBoard(this, 3);
        softKeyBoard.setScrollView(scrollView);
        softKeyBoard.addEditText(codeInput);
        softKeyBoard.addEditText(amountInput);
        softKeyBoard.addEditText(priceInput);

        if(presetAmount != null && presetAmount.trim().length() > 0)
        {
            amountInput.setText(presetAmount);
            amountFromIntent = true;
        }
        if(presetPrice > 0)
        {
            // The double is concatenated as text, so a preset of 3500 shows as "3500.0".
            priceInput.setText("" + presetPrice);
            priceFromIntent = true;
            amountInput.requestFocus();
        }

        if(selectedContract != null)
        {
            String contractCode = selectedContract.getCode();
            // The code is set after ContractCodeWatcher is attached, so this change reaches the
            // watcher just as typing would.
            codeInput.setText(contractCode);
        }
        // The account map is requested only when it is missing; confirmEntrust depends on it to
        // choose the futures account.
        if(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccountMap() == null)
        {
            TradeRequestSender.requestAccountInfo(dataHandler, 2);
        }

        // Suggestions appear after one character, in a drop-down a quarter of the screen high.
        codeInput.setThreshold(1);
        codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
    }

    /**
     * 接收行情与交易应答
     */
    Handler dataHandler = new PuTongWeiTuoHandler(this);

    /**
     * Pushes are ignored when they carry no data or no contract is selected. Otherwise the update
     * is posted with runOnUiThread, because views may only be changed on the UI thread.
     */
    @Override
    public final void onQuoteUpdate(QuotePushPacket update)
    {
        if(update.getPushData() != null && selectedContract != null)
        {
            runOnUiThread(new QuoteUpdateRunnable(this, update));
        }
    }

    /**
     * 刷新当前合约的持仓买、卖可用数量
     */
    public final void updateHoldings(TradeQueryPacket result)
    {
        // Both views start at "--". Rows match the current code case-insensitively, and entrust_bs
        // "1"/"买入" fills the buy side while "2"/"卖出" fills the sell side. enable_amount is parsed
        // as a double, so "5" shows "5.0". A later matching row overwrites an earlier one, and a
        // failed parse leaves that side unchanged.
        holdingBuyView.setText("--");
        holdingSellView.setText("--");
        if(result.getRowCount() > 0 && selectedContract != null)
        {
            result.beforeFirst();
            for(int i = 0; i < result.getRowCount(); i++)
            {
                result.nextRow();
                String contract = result.getInfoByParam("contract_code");

                if(contract != null && contract.equalsIgnoreCase(selectedContract.getCode()))
                {
                    String bs = result.getInfoByParam("entrust_bs");
                    double amount = 0;
                    try
                    {
                        if("1".equals(bs) || "买入".equals(bs))
                        {
                            amount = Double.parseDouble(result.getInfoByParam("enable_amount"));
                            holdingBuyView.setText("" + amount);
                        }
                        else if("2".equals(bs) || "卖出".equals(bs))
                        {

                            amount = Double.parseDouble(result.getInfoByParam("enable_amount"));

                            holdingSellView.setText("" + amount);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A side still showing "--" had no usable row and is shown as "0"; an empty result
        // therefore shows "0" on both sides.
        if("--".equals(holdingBuyView.getText()))
            holdingBuyView.setText("0");
        if("--".equals(holdingSellView.getText()))
            holdingSellView.setText("0");

    }

    @Override
    public final CharSequence getTitleText()
    {
        return getResources().getString(R.string.ftt_putongweituo);
    }

    @Override
    protected void onPause()
    {
    	// Unregisters so no pushes are handled while paused.
    	AutoPushManager.unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
    	super.onResume();

    	AutoPushManager.register(this);
        // The panels are emptied on every resume, so they stay blank until new answers or pushes
        // arrive.
        clearQuotes();
    }

}
