/*
 * Turns quote data into rows of QuoteCell display cells for quote lists, summaries and detail
 * rows, and copies live update values into a QuoteFieldRecord. fillFieldValues writes each update
 * value under the field id that buildCells later reads for the same column, so a record refreshed
 * by it can be rebuilt into cells. buildCells reads base prices and volumes from the record once,
 * then walks the column ids in order and returns one cell per id, each built by a small helper.
 * The static unitScale and decimalFormat are shared: fillFieldValues and buildCells overwrite
 * them, and divideCellValue reads whatever the last call left. Fonts and colours are resolved
 * once, when the class loads.
 */
package com.wellebex.winner.quotecell;

import android.text.TextUtils;

import com.wellebex.sdk.model.IndexExtraInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.sdk.protocol.packet.data.quote.QuoteFieldRecord;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.data.quote.init.model.StockTypeConfig;
import com.wellebex.sdk.protocol.packet.data.record.DetailRecord;
import com.wellebex.sdk.protocol.packet.data.record.SummaryRecord;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.cell.CellContext;
import com.wellebex.winner.application.hsactivity.base.cell.QuoteCell;
import com.wellebex.winner.model.TextColorPair;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 类似cell单元格的构造工具类
 */
public final class CellFormatter {
    /**
     * Scale of the integer price fields: divideCellValue divides by it. It is overwritten by
     * fillFieldValues from the code's price unit and by buildCells from the stock type config, so
     * its value carries over from one call to the next.
     */
    static int unitScale = 1000;

    /** * 小字字号 */
    private static float smallFontSize = StringUtils.toTextSize(StringUtils
            .getDimen(R.dimen.font_small));
    /**
     * Used by almost every cell; smallFontSize is kept for the code column and the top line of
     * pair cells.
     */
    private static float smallerFontSize = StringUtils.toTextSize(StringUtils
            .getDimen(R.dimen.font_smaller));

    /**
     * Price format of the last code passed to buildCells. divideCellValue and columns 3 and 7 read
     * it, so buildCells must have run before they are used.
     */
    static DecimalFormat decimalFormat;
    /**
     * The colours are looked up once: yellow marks neutral amounts, and red and green mark values
     * above or below zero or the comparison base.
     */
    static int yellowColor = ChartColors.getColor(R.color.yellow);
    static int redColor = ChartColors.getColor(R.color.red);
    static int greenColor = ChartColors.getColor(R.color.green);

    public static int defaultDigits = 4;
    public static int maxDigits = 16;

    /**
     * Placeholder that buildCells puts in every column before its switch, so a column with no
     * case, or one whose data is missing, shows "--".
     */
    private static QuoteCell dashCell() {
        return buildColoredStringCell("--", smallerFontSize, -1);
    }

    /** 带颜色 单一字段 **/
    private static QuoteCell buildCell(QuoteFieldRecord record, byte fieldId) {
        // The field must hold numeric text: Float.parseFloat throws on a missing or non-numeric
        // value, and the colour comes from comparing it with zero.
        String value = record.getField(fieldId);
        int color = ChartColors.getCompareColor(Float.parseFloat(value), 0.0F);
        QuoteCell cell_t;

        cell_t = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())), value,
                color);

        return cell_t;
    }

    /** 上下并列的两个字段 **/
    private static QuoteCell buildPairCell(QuoteFieldRecord record,
                                                    byte fieldId1, byte fieldId2, float textSize1, float textSize2) {
        QuoteCell topBottomCell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())));
        // The two ids go through buildCells as column ids, not as raw field ids, so each half gets
        // that column's own field, formatting and colour; this recursive call also resets
        // decimalFormat and unitScale for the same code.
        QuoteCell[] cells_t = buildCells(record,
                new byte[]{fieldId1, fieldId2});
        cells_t[0].setTextSize(textSize1);
        cells_t[1].setTextSize(textSize2);
        // The outer buildCells loop only sets flags on the parent cell, so the halves need their
        // own flags here.
        cells_t[0].setFlags(21);
        cells_t[1].setFlags(21);
        topBottomCell.setSubCells(cells_t);
        return topBottomCell;
    }

    /** 单一字段 **/
    private static QuoteCell buildTextCell(QuoteFieldRecord record, byte fieldId,
                                                    float textSize) {
        String value = record.getField(fieldId);
        // Surrounding spaces are removed, and a missing field stays null instead of failing.
        value = value == null ? value : value.trim();
        QuoteCell cell_t;

        cell_t = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())), value,
                textSize);

        return cell_t;
    }

    /** 带颜色 单一字段 **/
    private static QuoteCell buildColoredCell(QuoteFieldRecord record,
                                                       byte fieldId, float textSize, int textColor) {
        QuoteCell cell = buildTextCell(record, fieldId, textSize);
        cell.setTextColor(textColor);
        return cell;
    }

    /** 两位小数 单一字段 **/
    private static QuoteCell buildIntCell(QuoteFieldRecord record, byte fieldId,
                                                   int textColor) {
        QuoteCell cell_t;

        // The field text goes through NumberFormatUtils with two fraction digits; the caller
        // chooses the colour.
        cell_t = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())),
                NumberFormatUtils.formatWithDigits(record.getField(fieldId), 2), textColor);
        return cell_t;
    }

    private static QuoteCell buildStringCell(String text,
                                                      float textSize) {
        QuoteCell cell;
        cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())), text, textSize);

        return cell;
    }

    private static QuoteCell buildColoredStringCell(String text,
                                                             float textSize, int textColor) {
        QuoteCell cell = buildStringCell(text, textSize);
        cell.setTextColor(textColor);
        return cell;
    }

    /**
     * Returns "--" when either value is zero; otherwise the change relative to the absolute old
     * value, times 100, with two decimals. Example: new 10.5 and old 10 give 0.5 * 100 / 10 =
     * "5.00%". With old -10 and new -9, the absolute base keeps the sign of the change: 1 * 100 /
     * 10 = "10.00%".
     */
    public static String formatPercent(float newValue, float oldValue) {
        String string;
        if (StringUtils.isZero(oldValue)
                || StringUtils.isZero(newValue)) {
            string = "--";
        } else {
            DecimalFormat format = new DecimalFormat("#0.00");
            string = format
                    .format(((newValue - oldValue) * 100) / Math.abs(oldValue))
                    + "%";
        }
        return string;
    }

    private static String nullToZero(String source) {
        // Lets the parse in buildCells turn a missing field into 0.0 instead of failing.
        return source == null ? "0.0" : source;
    }

    /**
     * Writes each value of the update into the record under the field that buildCells reads for
     * the same column id: 2 to 49, 6 to 50, 7 to 51, 8 and 22 to 47, 9 and 23 to 48, 18 to 99, 19
     * to 98, 20 to 78. Column 14 writes the lot size and the ten queue volumes directly.
     */
    public static void fillFieldValues(QuoteFieldRecord indexRecord,
                                       CompareUpdate print, byte[] fieldsToAdd) {

        String value;
        byte fieldId;
        QuoteCallback quote = print.getCodeInfo();
        // Prices are multiplied by this unit so the stored fields have the same scaled form that
        // divideCellValue later divides back. The cast drops any fraction of the unit.
        unitScale = (int) StringUtils.getPriceUnit(quote);
        for (byte fieldId_t : fieldsToAdd) {
            // Reset on each pass, so an id with no case, or case 14 (which writes its own fields),
            // writes nothing at the end of the loop.
            value = null;
            fieldId = fieldId_t;
            switch (fieldId_t) {
                case 2:
                    fieldId = 49;
                    value = String.valueOf(print.getNewPrice() * unitScale);
                    break;
                case 6:
                    fieldId = 50;
                    value = String.valueOf(print.getTotalVolume());
                    break;
                case 7:
                    fieldId = 51;
                    value = String.valueOf(print.getTotalAmount());
                    break;
                case 14:
                    // 直接写入每手股数以及买卖各五组数量
                    indexRecord.setField((byte) 72, quote.getSubType() == 0 && (quote.getMarket() != 8192) ? String.valueOf(print.getLotSize() * 100) : String.valueOf(print.getLotSize()));
                    indexRecord.setField((byte) 53, String.valueOf(print
                            .getBuyVolume1()));
                    indexRecord.setField((byte) 55, String.valueOf(print
                            .getBuyVolume2()));
                    indexRecord.setField((byte) 57, String.valueOf(print
                            .getBuyVolume3()));
                    indexRecord.setField((byte) 59, String.valueOf(print
                            .getBuyVolume4()));
                    indexRecord.setField((byte) 61, String.valueOf(print
                            .getBuyVolume5()));
                    indexRecord.setField((byte) 63, String.valueOf(print
                            .getSellVolume1()));
                    indexRecord.setField((byte) 65, String.valueOf(print
                            .getSellVolume2()));
                    indexRecord.setField((byte) 67, String.valueOf(print
                            .getSellVolume3()));
                    indexRecord.setField((byte) 69, String.valueOf(print
                            .getSellVolume4()));
                    indexRecord.setField((byte) 71, String.valueOf(print
                            .getSellVolume5()));
                    break;
                case 8:
                case 22:
                    fieldId = 47;
                    value = String.valueOf(print.getBuyPrice() * unitScale);
                    break;
                case 9:
                case 23:
                    fieldId = 48;
                    value = String.valueOf(print.getSellPrice() * unitScale);
                    break;
                case 18:
                    fieldId = 99;
                    value = String.valueOf(print.getVolumeRatio());
                    break;
                case 19:
                    fieldId = 98;
                    value = String.valueOf(print.getTurnoverRate());
                    break;
                case 20:
                    fieldId = 78;
                    value = String.valueOf(print.getAveragePrice() * unitScale);
                default:
                    break;
            }
            // Only ids that produced a value are written, so other fields of the record keep their
            // earlier contents.
            if (value != null) {
                indexRecord.setField(fieldId, value);
            }
        }
    }

    /**
     * Parses the cell text as a float, divides it by the scale and reformats it with the shared
     * decimalFormat. Example: text "12340.0" with scale 1000 gives 12.34 in the code's price
     * format. Null and "--" texts are left alone, but any other non-numeric text throws
     * NumberFormatException.
     */
    private static void divideCellValue(QuoteCell cell, int unitScale) {
        if (cell != null && cell.getText() != null && !cell.getText().equals("--")) {
            cell.setText(decimalFormat.format(Float.valueOf(cell.getText())
                    / unitScale));
        }
    }

    /**
     * Returns size placeholder cells; a size of zero or less gives an empty array.
     */
    public static QuoteCell[] createEmptyCells(int size) {
        List<QuoteCell> cellList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            QuoteCell cell = buildStringCell("--", smallerFontSize);
            cellList.add(cell);
        }
        return cellList.toArray(new QuoteCell[0]);
    }

    /*** 构建摘要行 ***/
    public static QuoteCell[] buildSummaryCells(SummaryRecord summaryRecord) {
        // Builds four cells in order: code, name, price, and one stacked cell holding the upper
        // value over the lower value.
        List<QuoteCell> cellList = new ArrayList<>();
        cellList.add(buildStringCell(summaryRecord.getCode(),
                smallerFontSize));
        cellList.add(buildStringCell(summaryRecord.getName(),
                smallerFontSize));
        cellList.add(buildStringCell(summaryRecord.getPrice(),
                smallerFontSize));
        QuoteCell topBottomCell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())));
        QuoteCell topCell = buildStringCell(summaryRecord.getUpperValue(),
                smallerFontSize);
        QuoteCell bottomCell = buildStringCell(summaryRecord.getLowerValue(),
                smallerFontSize);
        topBottomCell.setSubCells(new QuoteCell[]{topCell, bottomCell});
        cellList.add(topBottomCell);
        // Code and name take flag 3; every later cell takes 21. For the stacked cell only its sub
        // cells are flagged, not the parent.
        for (int i = 0; i < 2; i++) {
            cellList.get(i).setFlags(3);
        }
        for (int i = 2; i < cellList.size(); i++) {
            QuoteCell cell = cellList.get(i);
            QuoteCell[] multiCells_t = cell.getSubCells();
            if (multiCells_t != null) {
                for (QuoteCell cell_t : multiCells_t) {
                    cell_t.setFlags(21);
                }
            } else {
                cell.setFlags(21);
            }
        }
        return cellList.toArray(new QuoteCell[0]);
    }

    /**
     * Builds sixteen cells in a fixed order, from code and name down to market and type name.
     * Change, change percent and previous price share one colour taken from the sign of the change
     * percent. Volume, amount, turnover and total value are yellow.
     */
    public static QuoteCell[] buildDetailCells(DetailRecord detailRecord) {
        List<QuoteCell> cellList = new ArrayList<>();
        int approveColor = ChartColors.getColor(R.color.yellow);
        float updownRatio = 0f;
        float price = 0f;
        float prePrice = 0f;
        int color = -1;
        // The parses run in order and stop at the first failure, which is swallowed. Example: if
        // the previous price is not numeric, price and up-down ratio stay 0 and the shared colour
        // stays -1, but every cell is still built from the raw strings.
        try {
            prePrice = Float.valueOf(detailRecord.getPrePrice());
            price = Float.valueOf(detailRecord.getPrice());
            updownRatio = Float.valueOf(detailRecord.getUpdownRatio());
            color = ChartColors.getCompareColor(Float.valueOf(detailRecord.getChangePercent()),
                    0f);
        } catch (Exception ex) {
        }
        cellList.add(buildStringCell(detailRecord.getCode(),
                smallerFontSize));
        cellList.add(buildStringCell(detailRecord.getName(),
                smallerFontSize));
        // The previous price cell takes the change-percent colour, not a colour of its own.
        cellList.add(buildColoredStringCell(detailRecord.getPrePrice(),
                smallerFontSize, color));
        cellList.add(buildColoredStringCell(detailRecord.getChange(),
                smallerFontSize, color));
        cellList.add(buildColoredStringCell(
                detailRecord.getChangePercent() + "%", smallerFontSize, color));
        cellList.add(buildColoredStringCell(detailRecord.getVolume(),
                smallerFontSize, approveColor));
        cellList.add(buildStringCell(detailRecord.getUnit(),
                smallerFontSize));
        cellList.add(buildColoredStringCell(detailRecord.getAmount(),
                smallerFontSize, approveColor));
        cellList.add(buildStringCell(detailRecord.getStatus(), smallerFontSize));
        // Price is coloured against the previous price, and the up-down ratio below is also
        // compared with the previous price.
        cellList.add(buildColoredStringCell(detailRecord.getPrice(),
                smallerFontSize, ChartColors.getCompareColor(price,
                        prePrice)));
        cellList.add(buildColoredStringCell(detailRecord.getUpdownRatio(),
                smallerFontSize, ChartColors.getCompareColor(updownRatio,
                        prePrice)));
        cellList.add(buildColoredStringCell(detailRecord.getTurnover(),
                smallerFontSize, approveColor));
        cellList.add(buildColoredStringCell(detailRecord.getTotalValue(),
                smallerFontSize, approveColor));
        cellList.add(buildStringCell(detailRecord.getUpdateTime(), smallerFontSize));
        cellList.add(buildStringCell(detailRecord.getMarketName(),
                smallerFontSize));
        cellList.add(buildStringCell(detailRecord.getTypeName(),
                smallerFontSize));

        // Code and name take flag 3 and every other cell takes 21, as in buildSummaryCells.
        for (int i = 0; i < 2; i++) {
            cellList.get(i).setFlags(3);
        }

        for (int i = 2; i < cellList.size(); i++) {
            cellList.get(i).setFlags(21);
        }
        return cellList.toArray(new QuoteCell[0]);
    }

    /**
     * Returns null when the record or the column list is null. Otherwise every column id yields
     * exactly one cell, in the same order, unless a case throws.
     */
    public static QuoteCell[] buildCells(QuoteFieldRecord indexRecord,
                                                      byte[] columnIds) {
        if (indexRecord == null || columnIds == null) {
            return null;
        }
        QuoteCell cell = null;
        float preClosePrice = 0;
        float openPrice = 0;
        float preSettlePrice = 0;
        float buyVol = 0, sellVol = 0;
        float turnoverNum = 0F;
        int validDeal = 1;
        double approve = 0F;
        ArrayList<QuoteCell> cell_list = new ArrayList<>();
        QuoteCallback quote = indexRecord.getCodeInfo();

        // The fields read here are: 49 as openPrice, which fillFieldValues fills from the update's
        // new price; 2 as the comparison base; 77 as preSettlePrice; 47 and 48 as buyVol and
        // sellVol; 50 as the volume; 72 as the lot size; and 51 as the amount. A missing field
        // keeps its 0 default.
        try {
            // Sets the shared price format before any column uses it, including the cells that
            // pair columns build in a nested call.
            decimalFormat = QuoteInitData.getPriceFormat(quote);
            String openPrice_str = indexRecord.getField((byte) 49);
            if (openPrice_str != null) {
                openPrice = Float.valueOf(openPrice_str);
            }
            String preClosePrice_str = indexRecord.getField((byte) 2);
            if (preClosePrice_str != null) {
                preClosePrice = Float.valueOf(preClosePrice_str);
            }
            String preSettlePrice_str = indexRecord.getField((byte) 77);
            if (preSettlePrice_str != null) {
                preSettlePrice = Float.valueOf(preSettlePrice_str);
            }
            if (indexRecord.getField((byte) 47) != null) {
                buyVol = Float.valueOf(indexRecord.getField((byte) 47));
            }
            if (indexRecord.getField((byte) 48) != null) {
                sellVol = Float.valueOf(indexRecord.getField((byte) 48));
            }

            String turnoverNum_str = indexRecord.getField((byte) 50);
            // && binds before ||, so this reads: (field 72 non-empty and market not 8192) or (code
            // type 9729 and field 72 non-null).
            if ((!TextUtils.isEmpty(indexRecord.getField((byte) 72)) && quote
                    .getMarket() != 8192)
                    || quote.getCodeType() == 9729
                    && indexRecord.getField((byte) 72) != null) {
                // The lot size becomes the divisor for volume columns. Zero or less is replaced by
                // 1, and subtype 0 multiplies it by 100; for example, a field of "5" gives 500.
                validDeal = Integer.valueOf(indexRecord.getField((byte) 72));
                if (validDeal <= 0) {
                    validDeal = 1;
                }
                if (quote.getSubType() == 0) {
                    validDeal = validDeal * 100;
                }
            }
            // For subtype 0 outside market 8192 the volume is multiplied by 100, the same rule
            // fillFieldValues applies to the lot size.
            if (turnoverNum_str != null) {
                turnoverNum = Float.valueOf(nullToZero(indexRecord.getField((byte) 50)));
                if (quote.getSubType() == 0 && (quote.getMarket() != 8192)) {
                    turnoverNum = turnoverNum * 100;
                }
            }
            if (indexRecord.getField((byte) 51) != null) {
                approve = Double.valueOf(nullToZero(indexRecord.getField((byte) 51)));
                // The amount is scaled by 100 only for subtype 0 in market 4096.
                if (quote.getSubType() == 0 && quote.getMarket() == 4096) {
                    approve = approve * 100;
                }
            }

            // 这些品种以昨结算价作为比较基准
            if (StringUtils.isFutures(quote) | StringUtils.isOptions(quote)
                    | StringUtils.isIndex(quote.getCodeType())) {
                preClosePrice = preSettlePrice;
            }

            // 更新
            try {
                // Runs in its own try, so a failure reading the type config only logs and keeps
                // the earlier unitScale, without resetting the comparison base.
                QuoteInitData.getInstance();
                StockTypeConfig typeConfig = QuoteInitData.getStockTypeConfig(quote
                        .getCodeType());
                if (typeConfig != null) {
                    unitScale = typeConfig.priceUnit;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            // Values parsed before the failure are kept, later ones keep their defaults, and the
            // base drops to 0, so columns 3 and 4 fall back to "--".
            preClosePrice = 0;
            ex.printStackTrace();
        }

        IndexExtraInfo constituentNode = null;
        // Constituent data under object 0x75 is read only for index codes. Columns 46 and 47 build
        // only "--" without it.
        if (StringUtils.isIndex(quote.getCodeType())) {
            constituentNode = (IndexExtraInfo) indexRecord
                    .getObject((byte) 0x75);
        }

        for (int i = 0; i < columnIds.length; i++) {
            // A column that builds no cell of its own (43/44 have no case) shows "--".
            cell = dashCell();
            switch (columnIds[i]) {
                // Id -1 gives an empty-text cell, which the loop still flags and adds.
                case -1:
                    cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())),
                            "");
                    break;
                // Shows field 49 coloured against the base: 0 gives "--", otherwise it is scaled
                // down. Example: 12340 with unitScale 1000 shows 12.34.
                case 2:
                    cell = buildColoredStringCell(String.valueOf(openPrice),
                            smallerFontSize, ChartColors.getCompareColor(openPrice,
                                    preClosePrice));
                    if (StringUtils.isZero(openPrice)) {
                        cell.setText("--");
                    } else {
                        divideCellValue(cell, unitScale);
                    }
                    break;
                case 4:
                    // 涨跌幅
                    cell = buildColoredStringCell(formatPercent(openPrice,
                            preClosePrice), smallerFontSize, ChartColors.getCompareColor(
                            openPrice, preClosePrice));
                    break;
                // Turnover rate: the volume divided by (share count * 10000), times 100. The share
                // count is field 14, or field 12 for subtype 2, but the "cultural" channel always
                // uses field 14. Example: volume 50000 and a share count of 100 give 50000 /
                // 1000000 * 100 = 5, formatted with RATE_FORMAT and "%". A share count of 0 shows
                // "--".
                case 12:
                    float f = 0;
                    if (WinnerApplication.getInstance().getConfig().getChannel().equals("cultural")) {
                        // (byte) (2 + 12) is field 14 and (10 + 2) is field 12.
                        if (indexRecord.getField((byte) (2 + 12)) != null) {
                            f = (Float.valueOf(indexRecord.getField((byte) (2 + 12))));
                        }
                    } else {
                        if (quote.getSubType() == 2) {
                            if (indexRecord.getField((byte) (10 + 2)) != null) {
                                f = (Float.valueOf(indexRecord.getField((byte) (10 + 2))));
                            }
                        } else if (indexRecord.getField((byte) (2 + 12)) != null) {
                            f = (Float.valueOf(indexRecord.getField((byte) (2 + 12))));
                        }
                    }
                    float div = f * 10000;
                    TextColorPair _colorOldRecord = new TextColorPair();
                    String formatStr;
                    if (div == 0) {
                        formatStr = "--";
                    } else {
                        formatStr = QuoteInitData.RATE_FORMAT.format(turnoverNum
                                / div * 100)
                                + "%";
                    }
                    _colorOldRecord.text = formatStr;
                    _colorOldRecord.color = -859136;
                    cell = buildColoredStringCell(_colorOldRecord.text,
                            smallerFontSize, _colorOldRecord.color);
                    break;
                case 53:
                    cell = buildColoredCell(indexRecord, (byte) 53,
                            smallerFontSize, yellowColor);
                    break;
                case 3:
                    // 涨跌
                    cell = buildColoredStringCell(
                            (StringUtils.isZero(preClosePrice) || StringUtils.isZero(openPrice) ? "--"
                                    : decimalFormat.format(openPrice
                                    - preClosePrice)), smallerFontSize,
                            ChartColors.getCompareColor(openPrice, preClosePrice));
                    divideCellValue(cell, unitScale);

                    break;
                case 10:
                    // A zero field 49 gives a bare "--" cell through the two-argument constructor,
                    // so no size or colour is set here. Otherwise the yield comes from
                    // YieldCalculator using the base and fields 47 and 48.
                    if (StringUtils.isZero(openPrice)) {
                        cell = buildPlainCell("--");
                    } else {
                        float rt = YieldCalculator.calcYield(preClosePrice, buyVol,
                                sellVol);
                        cell = buildColoredStringCell(StringUtils.getRateFormat()
                                        .format(rt) + "%", smallerFontSize,
                                yellowColor);
                    }
                    break;
                case 63:
                    cell = buildColoredCell(indexRecord, (byte) 63,
                            smallerFontSize, yellowColor);
                    break;
                case 5:
                    // Shows the raw field 2, not the settlement base that may have replaced it
                    // above, scaled down like the other prices.
                    cell = buildTextCell(indexRecord, (byte) 2,
                            smallerFontSize);
                    divideCellValue(cell, unitScale);
                    break;
                case 52:
                    cell = buildColoredCell(indexRecord, (byte) 52,
                            smallerFontSize, yellowColor);
                    divideCellValue(cell, unitScale);
                    break;
                case 15:
                    // Fields 40 and 7 must both be present and numeric, or parseFloat throws.
                    float TtmEps = Float
                            .parseFloat(indexRecord.getField((byte) 40));
                    float mUnitScale = Float
                            .parseFloat(indexRecord.getField((byte) 7));
                    float diffPriceTtmEps = openPrice / unitScale;
                    TextColorPair peRecord = new TextColorPair();
                    // The ratio is (field 49 / unitScale) / field 40 * field 7 / 4. Example: 20000
                    // / 1000 = 20, with field 40 at 0.5 and field 7 at 1, gives 20 / 0.5 * 1 / 4 =
                    // 10.
                    float pe = diffPriceTtmEps / TtmEps * mUnitScale / 4;
                    // Shows "--" when the ratio is negative, when the code is market 4096 with
                    // subtype 3, or when field 40 times field 7 is 0. The colour compares field 47
                    // with the base.
                    if (pe < 0
                            || quote.getMarket() == 4096
                            && quote.getSubType() == 3 || TtmEps * mUnitScale == 0) {
                        peRecord.color = -859136;
                        peRecord.text = "--";
                    } else {
                        peRecord.color = ChartColors.getCompareColor(buyVol,
                                preClosePrice);
                        peRecord.text = QuoteInitData.getPriceFormat(quote)
                                .format(pe);
                    }
                    cell = buildColoredStringCell(
                            peRecord.text, smallerFontSize, peRecord.color);
                    break;
                case 16:
                    float BpsEps = Float.parseFloat(indexRecord
                            .getField((byte) 41));
                    // Equals field 49 / field 41 / unitScale. Example: 30000 / 2 / 1000 = 15,
                    // shown in red because it is positive. The colour is worked out before the
                    // check below, so it is unused when that check picks "--".
                    float zxjs = openPrice / BpsEps / unitScale;
                    float rtData = zxjs;
                    int rtColor = ChartColors.getColor(R.color.white);
                    if (rtData < 0) {
                        rtColor = greenColor;
                    } else if (rtData > 0) {
                        rtColor = redColor;
                    }
                    // Lists the market and subtype pairs that show "--" instead of the ratio, plus
                    // a zero field 41.
                    if (quote.getMarket() == 4096
                            && quote.getSubType() == 0
                            || 16384 == quote
                            .getMarket()
                            && (1 == quote.getSubType() || 4 == quote
                            .getSubType())
                            || 8192 == quote
                            .getMarket()
                            && (0 == quote.getSubType() || 1 == quote.getSubType())
                            || BpsEps == 0) {
                        cell = dashCell();
                    } else {
                        cell = buildColoredStringCell(
                                QuoteInitData.getPriceFormat(
                                        indexRecord.getCodeInfo()).format(
                                        rtData), smallerFontSize, rtColor);
                    }
                    break;
                case 19:
                    // Field 98 is where fillFieldValues writes the turnover rate for column 19.
                    cell = buildColoredCell(indexRecord, (byte) 98,
                            smallerFontSize, yellowColor);
                    break;
                case 21:
                    cell = buildColoredCell(indexRecord, (byte) 46,
                            smallerFontSize, ChartColors.getCompareColor(buyVol,
                                    preClosePrice));
                    // Replaces the first colour at once: the raw field-46 value is compared with
                    // the base before divideCellValue scales the text.
                    cell.setTextColor(ChartColors.getCompareColor(Float.valueOf(cell.getText()),
                            preClosePrice));
                    divideCellValue(cell, unitScale);
                    break;
                case 24:
                    // The float becomes text such as "12340.0", which divideCellValue turns into
                    // 12.34 at scale 1000.
                    cell = buildPlainCell(
                            String.valueOf(preSettlePrice));
                    divideCellValue(cell, unitScale);
                    break;
                case 0:
                    // The code text goes through StringUtils.formatCode and is trimmed; a missing
                    // field leaves the cell text null.
                    String val = indexRecord.getField((byte) 1);
                    if (val != null) {
                        val = StringUtils
                                .formatCode(val).trim();
                    }
                    cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())),
                            val, smallFontSize);
                    // Flag 19 survives because the loop end skips ids 0, 1, 36 and 37 when it sets
                    // 21.
                    cell.setFlags(19);
                    break;
                case 1:
                    cell = buildStringCell(indexRecord.getCodeInfo().getName(), smallerFontSize);
                    cell.setFlags(19);
                    break;
                case 36:
                    cell = buildTextCell(indexRecord, (byte) 113, smallFontSize);
                    cell.setFlags(19);
                    break;
                case 37:
                    cell = buildTextCell(indexRecord, (byte) 114, smallerFontSize);
                    cell.setFlags(19);
                    break;
                case 6:
                    // Shows volume per lot. Example: 50000 / 100 = 500. The BigDecimal is built
                    // from the float widened to double, so its string is the exact binary value,
                    // which formatDecimal then formats to two places. A zero or negative lot size
                    // was already replaced by 1, so it never reaches this division.
                    cell = buildColoredStringCell(StringUtils.formatDecimal(("" + new BigDecimal(turnoverNum / validDeal)), 2), smallerFontSize, yellowColor);
                    break;
                case 7:
                    // The amount is formatted with the price format, parsed back to a double and
                    // formatted again, then passed to formatDecimal with two places.
                    cell = buildColoredStringCell(decimalFormat.format(approve), smallerFontSize, yellowColor);

                    cell.setText(StringUtils.formatDecimal(decimalFormat.format(Double.valueOf(cell.getText()) * 1), 2));

                    break;
                case 8:
                case 22:
                    // Buy and sell sides show "--" while field 49 is zero; otherwise fields 47 and
                    // 48 are coloured against the base and scaled.
                    if (StringUtils.isZero(openPrice)) {
                        cell = buildPlainCell("--");
                    } else {
                        cell = buildColoredStringCell(String.valueOf(buyVol), smallerFontSize,
                                ChartColors.getCompareColor(buyVol, preClosePrice));
                        divideCellValue(cell, unitScale);
                    }
                    break;
                case 9:
                case 23:
                    if (StringUtils.isZero(openPrice)) {
                        cell = buildPlainCell("--");
                    } else {
                        cell = buildColoredStringCell(String.valueOf(sellVol),
                                smallerFontSize, ChartColors.getCompareColor(sellVol,
                                        preClosePrice));
                        divideCellValue(cell, unitScale);
                    }
                    break;
                case 11:
                    // Field 106 is coloured by its sign, and "%" is appended to the raw text.
                    cell = buildChangeCell(indexRecord, (byte) 106,
                            smallerFontSize);
                    cell.setText(cell.getText() + "%");
                    break;
                case 13:
                    // 合约乘数 * (成交量 / 每手股数) / 字段93(非0时) / 字段3
                    float mTurnCountParam;
                    String mTurnCountParam_str = indexRecord
                            .getField((byte) 3);
                    int mPreHoldingValue = 0;
                    String mPreHoldingValue_str = indexRecord
                            .getField((byte) 93);
                    if (mTurnCountParam_str != null) {
                        // Integer.valueOf needs whole-number text here, so a decimal value in
                        // field 3 or 93 throws.
                        mTurnCountParam = Integer.valueOf(mTurnCountParam_str);
                    } else {
                        mTurnCountParam = 0;
                    }
                    if (mPreHoldingValue_str != null) {
                        mPreHoldingValue = Integer.valueOf(mPreHoldingValue_str);
                    }
                    float mAvgHolding = turnoverNum / validDeal;
                    TextColorPair _turnver_value = new TextColorPair();
                    float mPeriodStartHoldingSize_f;
                    // A multiplier of 240 is used unless the stock type config gives a positive
                    // contractMultiple. Example: volume 1000 over 10 lots gives 100; with field 3
                    // at 50 and field 93 at 0 the result is 240 * 100 / 50 = 480, and with field
                    // 93 at 4 it is 120.
                    mPeriodStartHoldingSize_f = 240;
                    if (quote != null
                            && QuoteInitData.getInstance() != null) {
                        QuoteInitData.getInstance();
                        StockTypeConfig holdingConfig = QuoteInitData
                                .getStockTypeConfig(quote.getCodeType());
                        if (holdingConfig != null && holdingConfig.contractMultiple > 0) {
                            QuoteInitData.getInstance();
                            mPeriodStartHoldingSize_f = QuoteInitData
                                    .getStockTypeConfig(quote.getCodeType()).contractMultiple;
                        }
                    }
                    float mAvgTurverValue = 0;
                    // A zero average or a zero field 3 gives 0 instead of dividing by zero.
                    if (mAvgHolding == 0 || mTurnCountParam == 0) {
                        mAvgTurverValue = 0;
                    } else {
                        if (mPreHoldingValue == 0) {
                            mAvgTurverValue = mPeriodStartHoldingSize_f * mAvgHolding
                                    / mTurnCountParam;
                        } else {
                            mAvgTurverValue = mPeriodStartHoldingSize_f * mAvgHolding
                                    / mPreHoldingValue
                                    / mTurnCountParam;
                        }
                    }
                    _turnver_value.text = String.valueOf(QuoteInitData
                            .RATE_FORMAT.format(mAvgTurverValue));
                    _turnver_value.color = -859136;
                    cell = buildColoredStringCell(_turnver_value.text,
                            smallerFontSize, _turnver_value.color);
                    break;
                case 14:
                    // 两组五档数量之差占总和的百分比
                    if (indexRecord.getField((byte) 72) == null) {
                        cell = dashCell();
                        break;
                    }
                    int activeBuy1 = Integer.parseInt(indexRecord
                            .getField((byte) 53));
                    int activeBuy2 = Integer.parseInt(indexRecord
                            .getField((byte) 55));
                    int activeBuy3 = Integer.parseInt(indexRecord
                            .getField((byte) 57));
                    int activeBuy4 = Integer.parseInt(indexRecord
                            .getField((byte) 59));
                    int activeBuy5 = Integer.parseInt(indexRecord
                            .getField((byte) 61));
                    int activeSell1 = Integer.parseInt(indexRecord
                            .getField((byte) 63));
                    int activeSell2 = Integer.parseInt(indexRecord
                            .getField((byte) 65));
                    int activeSell3 = Integer.parseInt(indexRecord
                            .getField((byte) 67));
                    int activeSell4 = Integer.parseInt(indexRecord
                            .getField((byte) 69));
                    int activeSell5 = Integer.parseInt(indexRecord
                            .getField((byte) 71));
                    int marketActiveBuyTotal = activeBuy1 + activeBuy2
                            + activeBuy3 + activeBuy4 + activeBuy5;
                    int marketActiveSellTotal = activeSell1 + activeSell2
                            + activeSell3 + activeSell4 + activeSell5;
                    TextColorPair _market_active_rate = new TextColorPair();
                    // Example: buy total 300 and sell total 100 give (300 - 100) / 400 * 100 = 50.
                    // The colour is -59625 when buys lead, -15212288 when sells lead and -1 when
                    // they are equal.
                    String _value_format = marketActiveBuyTotal + marketActiveSellTotal != 0
                            ? QuoteInitData.RATE_FORMAT
                            .format((float) (marketActiveBuyTotal - marketActiveSellTotal)
                                    / (marketActiveBuyTotal + marketActiveSellTotal)
                                    * 100.0F)
                            : "--";
                    int activeDiff = marketActiveBuyTotal - marketActiveSellTotal;
                    int _valueColor = activeDiff == 0 ? -1
                            : activeDiff > 0 ? -59625
                            : -15212288;
                    _market_active_rate.text = _value_format + "%";
                    _market_active_rate.color = _valueColor;

                    cell = buildColoredStringCell(
                            _market_active_rate.text, smallerFontSize,
                            _market_active_rate.color);

                    break;
                case 17:
                    // Both fields must be whole numbers. Example: 120 - 100 gives "20", passed to
                    // formatDecimal with two places.
                    cell = buildColoredStringCell(StringUtils.formatDecimal(String.valueOf(Integer.parseInt(indexRecord.getField((byte) 98))
                            - Integer.parseInt(indexRecord.getField((byte) 84))), 2),
                            smallerFontSize, yellowColor);

                    break;
                case 18:
                    cell = buildColoredCell(indexRecord, (byte) 50,
                            smallerFontSize, yellowColor);
                    break;
                case 20:
                    // Field 78 holds the average price that fillFieldValues stored times
                    // unitScale, so it is scaled back here.
                    cell = buildColoredCell(indexRecord, (byte) 78,
                            smallerFontSize, yellowColor);
                    divideCellValue(cell, unitScale);
                    break;
                case 29:
                    // Columns 29 to 32 show fields 102 to 105, coloured by comparison with zero.
                    cell = buildCell(indexRecord, (byte) 102);
                    break;
                case 30:
                    cell = buildCell(indexRecord, (byte) 103);
                    break;
                case 31:
                    cell = buildCell(indexRecord, (byte) 104);
                    break;
                case 32:
                    cell = buildCell(indexRecord, (byte) 105);
                    break;
                case 33:
                    cell = buildColoredCell(indexRecord, (byte) 94,
                            smallerFontSize, redColor);
                    break;
                case 34:
                    cell = buildColoredCell(indexRecord, (byte) 95,
                            smallerFontSize, greenColor);
                    break;
                case 35:
                    // Field 112 is a fraction shown as a percent. Example: "0.0523" shows "5.23%".
                    // The colour comes from the sign of the raw value.
                    cell = buildChangeCell(indexRecord, (byte) 112,
                            smallerFontSize);
                    float limitDays = Float.parseFloat(cell.getText());
                    DecimalFormat df = new DecimalFormat("#0.00");
                    cell.setText(df.format(limitDays * 100) + "%");
                    break;
                case 38:
                    cell = buildColoredCell(indexRecord, (byte) 110,
                            smallerFontSize, redColor);
                    // Field 110 holds whole tenths of a percent. Example: "125" shows "12.5%". The
                    // column below reads field 111 the same way.
                    cell.setText(new DecimalFormat("#0.0").format(Long
                            .parseLong(cell.getText()) / 10f)
                            + "%");
                    break;

                case 39:
                    cell = buildColoredCell(indexRecord, (byte) 111,
                            smallerFontSize, greenColor);
                    cell.setText(new DecimalFormat("#0.0").format(Long
                            .parseLong(cell.getText()) / 10f)
                            + "%");
                    break;
                case 41:
                    // Column 41 is the plain text of field 116.
                    cell = buildTextCell(indexRecord, (byte) 116,
                            smallerFontSize);
                    break;
                case 40:
                    // Column 40 shows the name of the QuoteCallback stored as object 108.
                    cell = buildFloatCell(indexRecord, (byte) 108,
                            smallerFontSize);
                    break;
                case 42:
                    // Stacks column 41 (field 116 text) over column 40 (name of object 108), each
                    // built by the nested buildCells call.
                    cell = buildPairCell(indexRecord, (byte) 41,
                            (byte) 40, smallFontSize, smallerFontSize);
                    break;
                case 46:
                    if (constituentNode != null) {
                        cell = buildStringCell(
                                String.valueOf(constituentNode.getCount()),
                                smallerFontSize);

                    }
                    break;
                case 47:
                    if (constituentNode != null) {
                        cell = buildStringCell(
                                String.valueOf(constituentNode.getPrice()),
                                smallerFontSize);
                        divideCellValue(cell, unitScale);

                    }
                    break;

                case 48:
                    // 0x32 and 0x31 are column ids 50 and 49, so this stacks the field-119 text
                    // over the name of object 109.
                    cell = buildPairCell(indexRecord, (byte) (0x32),
                            (byte) (0x31), smallFontSize, smallerFontSize);
                    break;
                case 49:
                    cell = buildFloatCell(indexRecord, (byte) 109,
                            smallerFontSize);
                    break;
                case 50:
                    cell = buildTextCell(indexRecord, (byte) 119,
                            smallerFontSize);
                    break;
                case 62:
                    cell = buildColoredCell(indexRecord, (byte) 62,
                            smallerFontSize, yellowColor);
                    divideCellValue(cell, unitScale);
                    break;
                case 64:
                    // As a signed byte 0xf8 is -8, which buildFormattedCell formats as date and
                    // time. Below, 0xfb is -5 (date), 0xfd is -3 (percent), and 0xfa and 0xf9 are
                    // -6 and -7 (date and time).
                    cell = buildFormattedCell(indexRecord, (byte) 0xf8);
                    break;
                case 66:
                    // Field 0xfe is shown with two decimals in colour -1; column 72 below does the
                    // same with field 0xff in colour -59625.
                    cell = buildIntCell(indexRecord, (byte) 0xfe, -1);
                    break;
                case 72:
                    cell = buildIntCell(indexRecord, (byte) 0xff,
                            -59625);
                    break;
                case 65:
                    cell = buildFormattedCell(indexRecord, (byte) 0xfb);
                    break;
                case 67:
                    cell = buildFormattedCell(indexRecord, (byte) 0xfd);
                    break;
                case 68:
                    cell = buildFormattedCell(indexRecord, (byte) 0xfa);
                    break;
                case 70:
                    cell = buildFormattedCell(indexRecord, (byte) 0xf9);
                    break;
                case 71:
                    // The countdown columns read the same fields 0xf9 and 0xfa that columns 70 and
                    // 68 show as dates.
                    cell = buildTimeCell(indexRecord, (byte) 0xf9);
                    break;
                case 69:
                    // 倒计时
                    cell = buildTimeCell(indexRecord, (byte) 0xfa);
                    break;
                default:
                    break;
            }
            // 0、1、36、37 列保留各自的标志
            if (cell != null) {
                // Every other column, including pair cells and ones whose helper already set
                // flags, is forced to flag 21 here.
                if (!(columnIds[i] == 1) && !(columnIds[i] == 0)
                        && !(columnIds[i] == 37) && !(columnIds[i] == 36)) {
                    cell.setFlags(21);
                }
                cell_list.add(cell);
            }
        }
        return cell_list.toArray(new QuoteCell[0]);
    }

    /**
     * The first cell is always "--". The second is the name at position, or "--" when the position
     * is past the end of the list.
     */
    public static QuoteCell[] buildTwoCells(ArrayList<QuoteCallback> arraylist,
                                                         int position) {
        List<QuoteCell> cellList = new ArrayList<>();
        cellList.add(buildStringCell("--", smallerFontSize));
        if (position < arraylist.size()) {
            cellList.add(buildStringCell(arraylist.get(position).getName(), smallerFontSize));
        } else {
            cellList.add(buildStringCell("--", smallerFontSize));
        }

        return cellList.toArray(new QuoteCell[0]);
    }

    /**
     * 字段格式化处理
     */
    private static QuoteCell buildFormattedCell(QuoteFieldRecord indexRecord,
                                                         byte column) {
        QuoteCell cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())), indexRecord.getField(column));
        String value = cell.getText();
        if (value != null) {
            // Fields -8, -6 and -7 need at least 14 characters to be formatted as date and time;
            // shorter text becomes a zero placeholder. Field -5 needs at least 8 characters for a
            // date.
            if (-8 == column || -6 == column || -7 == column) {
                if (value.length() >= 14) {
                    value = StringUtils.formatDateTime(value,
                            StringUtils.DATE_TIME_FORMAT);
                } else {
                    value = "0-0-0\n00:00:00";
                }
            } else if (-5 == column) {
                if (value.length() >= 8) {
                    value = StringUtils.formatDateTime(value, StringUtils.DATE_FORMAT);
                } else {
                    value = "0-0-0";
                }
            } else if (-3 == column) {
                // Field -3 is divided by 1E06 and shown as a percent. Example: "2500000" goes to
                // formatNumber as 2.5, followed by "%". A text of "0" is kept unchanged.
                if (!value.equals("0")) {
                    value = NumberFormatUtils.formatNumber(Double.valueOf(Double.valueOf(value) / 1E06)) + "%";
                }
            }
            // A null field skips every branch and leaves the cell text null.
            cell.setText(value);
        }
        return cell;
    }

    private static QuoteCell buildFloatCell(QuoteFieldRecord indexRecord,
                                                     byte fieldId, float textSize) {
        QuoteCell cell;
        // The object stored at fieldId must be a QuoteCallback; a missing or different object
        // throws, from the cast or from the call on null.
        cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())),
                ((QuoteCallback) indexRecord.getObject(fieldId)).getName(),
                textSize);

        return cell;
    }

    private static QuoteCell buildPlainCell(String text) {
        QuoteCell cell;
        cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())), text);

        return cell;
    }

    private static QuoteCell buildTimeCell(QuoteFieldRecord indexRecord, byte column) {
        WinnerApplication application = WinnerApplication.getInstance();
        CellContext cellContext = new CellContext(application);
        QuoteCell cell;
        // A missing field keeps the zero countdown text, and "0" shows "--". Otherwise the time
        // left is the parsed date minus the current time. Example: a deadline 90 seconds ahead
        // gives 90000 ms, which goes to formatCountdown; a deadline already passed keeps the zero
        // text.
        String value = indexRecord.getField(column);
        long leftTime;
        String time = "0天00小时\n00分00秒";
        if (value != null) {
            if (!value.equals("0")) {
                leftTime = StringUtils.parseDate(value).getTime()
                        - WinnerApplication.getCurrentTime();
                if (leftTime > 0) {
                    time = StringUtils.formatCountdown(leftTime);
                }
            } else {
                time = "--";
            }
        }
        cell = new QuoteCell(cellContext, time);
        cell.setTextColor(-859136);
        return cell;
    }

    private static QuoteCell buildChangeCell(QuoteFieldRecord record,
                                                      byte fieldId, float textSize) {
        QuoteCell cell;
        String value;
        Float currentNumber;
        int color = ChartColors.getColor(R.color.white);
        value = record.getField(fieldId);
        // A missing field counts as 0 only for choosing the colour: positive is red, negative is
        // green and zero stays white. The cell text is still the raw field, which may be null.
        value = value == null ? "0" : value;
        currentNumber = Float.parseFloat(value);
        if (!StringUtils.isZero(currentNumber)) {
            if (currentNumber > 0) {
                color = redColor;
            } else {
                color = greenColor;
            }
        }
        cell = new QuoteCell(Objects.requireNonNull(new CellContext(WinnerApplication.getInstance())), record.getField(fieldId), textSize, color);

        return cell;
    }

}
