package unnamed;

import java.util.Locale;

/**
 * Formats dollar amounts: formatAmount(12.5) gives "12.50", formatCurrency(12.5) and format(12.5)
 * give "$12.50".
 */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    public static String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    public static String formatCurrency(double amount) {
        return "$" + formatAmount(amount);
    }

    public static String format(double amount) {
        return formatCurrency(amount);
    }
}
