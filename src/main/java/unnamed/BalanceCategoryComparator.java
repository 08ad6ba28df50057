package unnamed;

import com.lanletix.android.inboxdollars.models.BalanceCategory;

import java.util.Comparator;

/**
 * Orders balance categories by amount, largest first; an amount that does not parse
 * ("$12.50" and "12.50" both do) counts as 0.
 */
public class BalanceCategoryComparator implements Comparator<BalanceCategory> {

    @Override
    public int compare(BalanceCategory first, BalanceCategory second) {
        return Double.compare(amount(second), amount(first));
    }

    private static double amount(BalanceCategory category) {
        String value = category.getBalance();
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.startsWith("$") ? value.substring(1) : value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
