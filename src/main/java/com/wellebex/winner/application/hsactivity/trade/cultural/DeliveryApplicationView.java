/*
 * Builds the entry form for a delivery application. It inflates a layout of label and input pairs,
 * caps the code field at 3 characters and filters the amount field. The date field is kept away
 * from the soft keyboard and gets focus and click listeners bound to this view. getInputView and
 * getLabelView map each DateConstants key to its view, and return null for keys they do not list.
 * The date field starts at today plus five days, and clearFieldsExceptCode and resetFields put it
 * back there; checkInput blocks submission on an empty code or a failed amount check.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.quotecell.AmountValidator;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

public class DeliveryApplicationView extends TradeEntrustMainView
{
    private TextView nameText;

    private TextView availableText;

    private EditText dateInput;

    private EditText codeInput;

    private EditText amountInput;

    private TextView dateLabel;

    private TextView codeLabel;

    private TextView nameLabel;

    private TextView availableLabel;

    private TextView amountLabel;

    /**
     * Set only by the AttributeSet constructor; the EntrustBusiness constructor leaves it null.
     */
    private Context context;

    @Override
    protected final void onPostInit() {

    }

    /**
     * Set only by the EntrustBusiness constructor; the layout-inflation constructor leaves it
     * null.
     */
    EntrustBusiness entrustBusiness;

    public DeliveryApplicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DeliveryApplicationView(Context context, EntrustBusiness entrustBusiness) {
        super(context);
        this.entrustBusiness = entrustBusiness;
    }

    /**
     * Seeds the dialog from dateText only when its text is exactly eight characters: the first
     * four give the year, the next two give the month minus one (12 becomes 11, because
     * DatePickerDialog months count from zero), and the rest give the day. The chosen date goes to
     * a DateSetListener bound to this view and this field.
     */
    static void showDatePicker(DeliveryApplicationView view, EditText dateText) {
        String text;
        int year;
        int day;
        int month;
        // The length check keeps the substring calls below in range, and a null field skips
        // parsing and takes the today fallback.
        if (dateText != null && (text = dateText.getText().toString()).length() == 8) {
            month = 0;
            try {
                year = Integer.parseInt(text.substring(0, 4));
                month = Integer.parseInt(text.substring(4, 6)) - 1;
                day = Integer.parseInt(text.substring(6));
            } catch (Exception e) {
                day = 0;
                year = 0;
            }
        } else {
            day = 0;
            month = 0;
            year = 0;
        }
        // fall back to today when the field holds no valid yyyyMMdd date
        if (year == 0) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DATE);
        }
        // The dialog uses the view's own context, so the context field is not needed here.
        new DatePickerDialog(view.getContext(), new DateSetListener(view, dateText), year, month, day).show();
    }

    @Override
    public final TextView getInputView(DateConstants c) {
        TextView resultView = null;

        switch (c) {
            case code:
                resultView = codeInput;
                break;

            case name:
                resultView = nameText;
                break;

            case date:
                resultView = dateInput;
                break;
            // Both availability keys resolve to the single availableText view, and the same holds
            // for the labels in getLabelView.
            case available_shares:
            case available_funds:
                resultView = availableText;
                break;

            case amount:
                resultView = amountInput;
                break;
        }

        return resultView;
    }

    @Override
    protected final void initViews() {
        // The layout must be attached to this view before any findViewById below, or every lookup
        // would return null.
        inflate(getContext(), R.layout.trade_commodity_entrust_view, this);

        codeLabel = (TextView) findViewById(R.id.trade_code_label);
        nameLabel = (TextView) findViewById(R.id.trade_name_label);
        availableLabel = (TextView) findViewById(R.id.trade_available_label);
        amountLabel = (TextView) findViewById(R.id.trade_amount_label);
        dateLabel = (TextView) findViewById(R.id.trade_date_label);

        codeInput = (EditText) findViewById(R.id.trade_code);
        nameText = (TextView) findViewById(R.id.trade_name);
        dateInput = (EditText) findViewById(R.id.trade_date);
        availableText = (TextView) findViewById(R.id.trade_available);
        amountInput = (EditText) findViewById(R.id.trade_amount);


        setMaxLength(codeInput, 3);
        setAmountFilter(amountInput);


        // TYPE_NULL suppresses the soft keyboard, so the field changes only through setText calls
        // and the attached listeners.
        dateInput.setInputType(InputType.TYPE_NULL);
        dateInput.setOnFocusChangeListener(new DateFocusListener(this));
        DateClickListener dl = new DateClickListener(this);
        dateInput.setOnClickListener(dl);


        // Calendar is lenient, so adding 5 to the day rolls over month ends; day 29 of a 30-day
        // month becomes day 4 of the next month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, c.get(Calendar.DATE) + 5);
        dateInput.setText(StringUtils.formatDate(c));
    }

    @Override
    public final TextView getLabelView(DateConstants c) {
        TextView resultView = null;

        switch (c) {

            case code:
                resultView = codeLabel;
                break;

            case name:
                resultView = nameLabel;
                break;

            case date:
                resultView = dateLabel;
                break;
            case available_shares:
            case available_funds:
                resultView = availableLabel;
                break;

            case amount:
                resultView = amountLabel;
                break;
        }

        return resultView;
    }

    @Override
    public final boolean checkInput() {
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            StringUtils.showToast("商品代码不能为空");
            return false;
        }

        // AmountValidator returns 0 for a valid amount; any other value is an error code shown
        // through showErrorCode.
        int error = AmountValidator.checkAmount(amountInput.getText().toString());
        if (error != 0) {
            StringUtils.showErrorCode(error);
            return false;
        }

        return true;
    }

    @Override
    protected final void clearFieldsExceptCode() {
        nameText.setText("");
        availableText.setText("");
        amountInput.setText("");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, c.get(Calendar.DATE) + 5);
        dateInput.setText(StringUtils.formatDate(c));
    }

    @Override
    public final void resetFields() {
        // Unlike clearFieldsExceptCode, this also empties the code.
        codeInput.setText("");
        nameText.setText("");
        availableText.setText("");
        amountInput.setText("");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, c.get(Calendar.DATE) + 5);
        dateInput.setText(StringUtils.formatDate(c));
    }

}
