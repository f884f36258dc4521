package com.jh.qgp.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;

/** Prices of the mall: how they are shown and the sale price of a discount. */
public class NumberUtils {
    private static final String MONEY_SYMBOL = "\u00a5";

    /** The currency sign before prices. */
    public static String getMoneySymbol() {
        return MONEY_SYMBOL;
    }

    /** The price with at most two decimals and no trailing zeros: 12.50 shows "12.5", 3.00 "3". */
    public static String getShowPrice(double price) {
        BigDecimal d = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        String s = d.toPlainString();
        return "-0".equals(s) ? "0" : s;
    }

    /** The number in the text, 0 when it is none. */
    public static double strToDoulbe(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The sale price of price at a discount of intensity tenths (10 or 0: no discount). */
    public static double getRealPriceForSale(String price, String intensity) {
        double p = strToDoulbe(price);
        double i = strToDoulbe(intensity);
        if (i <= 0 || i >= 10) {
            return p;
        }
        return BigDecimal.valueOf(p).multiply(BigDecimal.valueOf(i)).movePointLeft(1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The price text with the part after the decimal point shown smaller. */
    public static CharSequence setTextSize(String price) {
        return smallDecimals(price, 0.75f);
    }

    /** As setTextSize, for the recommended-goods list. */
    public static CharSequence setTextSizeGoodsListNoSingleYiJie(String price) {
        return smallDecimals(price, 0.8f);
    }

    private static CharSequence smallDecimals(String price, float size) {
        if (price == null) {
            return "";
        }
        SpannableString s = new SpannableString(price);
        int dot = price.indexOf('.');
        if (dot >= 0) {
            s.setSpan(new RelativeSizeSpan(size), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** Makes the view show prices (keeps the digits on one line). */
    public static void setRMBShow(Context context, TextView view) {
        if (view != null) {
            view.setSingleLine(true);
        }
    }
}
