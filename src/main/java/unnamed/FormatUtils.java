package unnamed;

import java.util.Locale;

public class FormatUtils {

    public static final String FORMAT_DOLLAR_SIGN = "$%s";
    public static final String FORMAT_TWO_DECIMALS = "%.2f";
    public static final String FORMAT_DECIMAL_PARTS = "%1$s.%2$s";

    /**
     * Formats a given number <code>val</code> such that the resulting {@link String} will have at least the
     * number of characters specified by <code>digits</code>. If <code>val</code> doesn't reach this number of
     * characters, it will be front-padded with zeroes until it does.
     *
     * @param val    value to be formatted
     * @param digits minimum number of characters to output
     * @return formatted {@link String}
     */
    public static String formatPadded(int val, final int digits) {
        // The width is built into the pattern: digits 2 and val 5 give "05". A longer value is
        // never cut, so 123 stays "123".
        return String.format("%0" + digits + "d", val);
    }

    /**
     * Formats a given number <code>amount</code> (assumed to be representing a value whose decimal component
     * is up to two decimal places: e.g. cents) such that the resulting {@link String} will reflect the value
     * of <code>amount</code> as a dollar amount: e.g. $100 or $10.55
     *
     * @param amount amount to format
     * @return formatted {@link String}
     */
    public static String formatDollarAmount(final double amount) {
        String dollarAmount = "";
        // Whole values drop the decimals: 100.0 gives "$100" and 10.5 gives "$10.50". NaN and
        // values beyond long range go to the formatted branch.
        if ((long) amount == amount) {
            dollarAmount = Long.toString((long) amount);
        } else {
            // The default locale decides the separator, e.g. "10,50" in locales that use a decimal
            // comma.
            dollarAmount = String.format(Locale.getDefault(), FORMAT_TWO_DECIMALS, amount);
        }
        return String.format(FORMAT_DOLLAR_SIGN, dollarAmount);
    }

    /**
     * Formats a given number <code>amount</code> such that the resulting {@link String} will reflect the value
     * of <code>amount</code> as a dollar amount with two decimal places: e.g. $100.00 or $10.55
     *
     * @param amount amount to format
     * @return formatted {@link String}
     */
    public static String formatDollarsAndCents(final double amount) {
        final String dollarAmount = String.format(Locale.getDefault(), FORMAT_TWO_DECIMALS, amount);
        return String.format(FORMAT_DOLLAR_SIGN, dollarAmount);
    }

    /**
     * Splits an integer number of cents into dollars and cents, e.g. 568
     * becomes a {@link String} representing the value as a dollar amount: 5.68
     */
    public static String formatCentsAsDollars(final int amount) {
        // 568 gives dollars 5 and cents 68, so "5.68". An amount of 5 gives "0.05" through the
        // padding.
        int dollars = amount / 100;
        int cents = amount % 100;
        return String.format(FORMAT_DECIMAL_PARTS, dollars, formatPadded(cents, 2));
    }
}
