/*
 * Static helpers that format numbers with fixed DecimalFormat patterns, round and divide doubles,
 * unbox values with null treated as zero, and check strings for plain numeric form. Several
 * helpers build on each other. formatTrimmedDecimal builds on format1. formatWholeAmount,
 * formatIntegerPart and the cents helpers build on format2 or formatGroupedInt. The static
 * DecimalFormat instances are shared by every call.
 */
package com.elnolin.card.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字格式化工具类.
 */
public final class NumberUtils {

    /**
     * Tolerance for isNearZero and isNonZero; a value whose magnitude equals it exactly passes
     * neither check.
     */
    public static final double EPSILON = 0.00001D;

    private static final int PERCENT_BASE = 100;

    private static final double HALF_UP_OFFSET = 0.5D;

    private static final DecimalFormat GROUPED_INT_FORMAT = new DecimalFormat("#,##0");

    private static final DecimalFormat DECIMAL3_FORMAT = new DecimalFormat("#0.###");

    private static final DecimalFormat GROUPED_2_FORMAT = new DecimalFormat("#,##0.00");

    private static final DecimalFormat FORMAT_2 = new DecimalFormat("#0.00");

    private static final DecimalFormat FORMAT_1 = new DecimalFormat("#0.0");

    private static final Pattern NUMBER_PATTERN = Pattern.compile("^\\d*[.]?\\d*$");

    private NumberUtils() {
    }

    /**
     * Format float.
     *
     * @param value the value
     * @param exp   the exp
     * @return string
     */
    public static String formatFloat(float value, int exp) {
        DecimalFormat format;
        // Any exp other than 0, 1 or 2 falls back to one decimal place, and a new DecimalFormat is
        // built on each call.
        switch (exp) {
            case 0:
                format = new DecimalFormat("#0");
                break;
            case 1:
                format = new DecimalFormat("#0.0");
                break;
            case 2:
                format = new DecimalFormat("#0.00");
                break;
            default:
                format = new DecimalFormat("#0.0");
                break;
        }
        return format.format(value);

    }

    public static boolean equalsInteger(Integer int1, Integer int2) {
        // Two nulls count as equal; a null and a value do not.
        return int1 == null ? int2 == null : int1.equals(int2);
    }

    public static boolean equalsShort(Short short1, Short short2) {
        return short1 == null ? short2 == null : short1.equals(short2);
    }

    /**
     * <p>
     * 近似为0，选择精度，直接决定结果对错，此处精度取0.00001
     * </p>
     */
    public static boolean isNearZero(Double value) {
        return value != null && Math.abs(value) < EPSILON;
    }

    public static boolean isNonZero(Double value) {
        return value != null && Math.abs(value) > EPSILON;
    }

    public static String formatDecimal(Double value) {
        return DECIMAL3_FORMAT.format(value);
    }

    public static String formatGrouped2(Double value) {
        return GROUPED_2_FORMAT.format(value);
    }

    public static String format2(Double value) {
        return FORMAT_2.format(value);
    }

    /**
     * Formats to one decimal, then drops the fraction when it parses as zero: 3.0 gives "3", while
     * 3.4 stays "3.4".
     */
    public static String formatTrimmedDecimal(double value) {
        String formatted = format1(value);
        if (!TextUtils.isEmpty(formatted) && formatted.contains(".")) {
            String[] regNumber = formatted.split("\\.");
            try {
                int decialPart = Integer.parseInt(regNumber[1]);
                if (decialPart == 0) {
                    formatted = regNumber[0];
                }
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        return formatted;
    }

    public static int divideRoundUpBy100(int value) {
        // Integer ceiling of value / 100 for non-negative values: 250 gives 3, 200 gives 2.
        return value % PERCENT_BASE == 0 ? value / PERCENT_BASE : value / PERCENT_BASE + 1;
    }

    public static String format1(Double value) {
        return FORMAT_1.format(value);
    }

    public static String format1FromTenths(int tenths) {
        return FORMAT_1.format((double) tenths / 10.0D);
    }

    public static String formatHundredths(int hundredths) {
        return FORMAT_1.format((double) hundredths / 100.0D);
    }

    public static String formatGroupedInt(Double value) {
        return GROUPED_INT_FORMAT.format(value);
    }

    /**
     * 格式化整数，非整数为截掉小数部分
     */
    public static String formatWholeAmount(Double value) {
        // Only an exact ".00" after two-decimal formatting is stripped: 12.0 gives "12", while
        // 12.5 gives "12.50".
        String s = format2(value);
        if (s.contains(".00")) {
            s = s.substring(0, s.indexOf("."));
        }
        return s;
    }

    /**
     * 格式化整数部分
     */
    public static String formatIntegerPart(Double value) {
        String s = format2(value);
        // format2 always emits a decimal point, so the text before it is returned; rounding
        // happens first, so 9.999 gives "10".
        int index = s.contains(".") ? s.indexOf(".") : s.length() - 1;
        return s.substring(0, index);
    }

    public static Double roundHalfUp2(Double value) {
        // Adds 0.5 at cent scale before flooring: 1.234 becomes 123.9 and floors to 123, giving
        // 1.23, while 1.236 gives 1.24.
        return Math.floor(value * PERCENT_BASE + HALF_UP_OFFSET) / PERCENT_BASE;
    }

    public static double ceil2(Double value) {
        // Always rounds up to the cent, so 0.121 becomes 0.13 and 1.1 stays 1.1. Noise past the 15
        // digits a double holds is dropped first: 7 * 0.05 (0.35000000000000003) gives 0.35.
        return new BigDecimal(Double.toString(value)).round(new MathContext(15)).setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
    }

    public static Double roundHalfUpInt(Double value) {
        // Floor after adding 0.5: 2.5 gives 3.0 and -2.5 gives -2.0.
        return Math.floor(value + HALF_UP_OFFSET);
    }

    public static double unboxOrZero(Double value) {
        return value == null ? 0.0D : value;
    }

    public static Double shortToDouble(Short value) {
        // A null input gives 0.0 rather than null.
        return value == null ? 0 : value.doubleValue();
    }

    public static Double integerToDouble(Integer value) {
        return value == null ? 0 : value.doubleValue();
    }

    /**
     * 除法，返回double，注意：scale指保留的小数位数，如保留两位小数，scale=2
     */
    public static Double divideWithScale(Double v1, Double v2, Integer scale) {
        // A negative scale or a zero divisor gives null; v2 and scale are unboxed here, so both
        // must be non-null.
        if (scale.intValue() < 0 || v2 == 0) {
            return null;
        }
        // Going through Double.toString keeps the short decimal form, so 0.1 divides as 0.1 and
        // not as its binary expansion; 1.0 / 3.0 at scale 2 gives 0.33.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double sumNullSafe(Double v1, Double v2) {
        return unboxOrZero(v1) + unboxOrZero(v2);
    }

    /**
     * 判断是否为一个不以0开头的数字
     */
    public static boolean isBlankOrPlainNumber(String text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        // The pattern accepts digits with at most one dot, including ".5" and "." alone; anything
        // else is rejected.
        Matcher matcher = NUMBER_PATTERN.matcher(text);
        if (!matcher.find()) {
            return false;
        }
        // Only the integer part is tested for a leading zero: "0.5" and "7" pass, "012" fails, and
        // ".5" passes because its integer part is empty.
        int index = text.indexOf('.');
        if (index != -1) {
            text = text.substring(0, index);
        }
        if (text == null || text.length() == 0) {
            return true;
        }
        return text.length() <= 1 || !text.startsWith("0");
    }

    public static int compareLong(long l1, long l2) {
        return l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
    }

    public static String formatCentsGroupedInt(int cents) {
        // Cents become grouped whole units after DecimalFormat's rounding: 123456 gives "1,235".
        return formatGroupedInt(cents / 100D);
    }

    public static String formatCentsGroupedLong(long cents) {
        return formatGroupedInt(cents / 100D);
    }

    public static String formatCents2Int(int cents) {
        return format2(cents / 100D);
    }

    public static String formatCents2Long(long cents) {
        return format2(cents / 100D);
    }

    /**
     * 将整数（分）格式化为元
     */
    public static String formatYuanFromFen(int fen) {
        return NumberUtils.formatQuotient(fen, 100);
    }

    /**
     * 将整数商格式化为小数，若整除则不做格式化，未整除保留2位小数
     */
    public static String formatQuotient(int dividend, int divisor) {
        // Exact division prints the integer quotient, otherwise two decimals: 300/100 gives "3",
        // 150/100 gives "1.50". divisor must not be 0, since % by zero throws.
        return dividend % divisor == 0 ? String.valueOf(dividend / divisor) : NumberUtils.format2(dividend / (double) divisor);
    }

    /**
     * Trim trailing zero string.
     *
     * @param price the price
     * @return the string
     */
    public static String trimTrailingZero(Double price) {
        // Relies on Double.toString: 12.0 becomes "12", 12.5 stays "12.5", and a null price yields
        // "null".
        String priceStr = String.valueOf(price);
        if (priceStr.endsWith(".0")) {
            priceStr = priceStr.substring(0, priceStr.length() - 2);
        }
        return priceStr;
    }

}
