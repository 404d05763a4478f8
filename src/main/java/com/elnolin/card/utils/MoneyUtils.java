package com.elnolin.card.utils;

/**
 * Money text of the older screens; the formats come from NumberUtils.
 */
public class MoneyUtils {

    /** One decimal, a zero fraction dropped: 12.0 gives "12". */
    public static String formatMoney(double yuan) {
        return NumberUtils.formatTrimmedDecimal(yuan);
    }

    /** value / divisor, without decimals when exact, else two: (350, 100) gives "3.50". */
    public static String format(int value, int divisor) {
        return NumberUtils.formatQuotient(value, divisor);
    }

    public static String centToYuan(int cents) {
        return NumberUtils.formatYuanFromFen(cents);
    }

    public static String formatAmount(double yuan) {
        return NumberUtils.format2(yuan);
    }

    public static String formatDiscount(double yuan) {
        return NumberUtils.format2(yuan);
    }

    /** A fee sent as text, shown with two decimals and the yuan sign. */
    public static CharSequence formatFee(String fee) {
        return "\uffe5" + NumberUtils.format2(Double.parseDouble(fee));
    }
}
