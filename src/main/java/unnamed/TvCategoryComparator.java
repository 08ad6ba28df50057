package unnamed;

import com.lanletix.android.inboxdollars.tv.models.TvCategory;

import java.util.Comparator;

/**
 * Orders TV categories by their sequence number; one without a number goes last.
 */
public class TvCategoryComparator implements Comparator<TvCategory> {

    @Override
    public int compare(TvCategory a, TvCategory b) {
        return Integer.compare(sequence(a), sequence(b));
    }

    private static int sequence(TvCategory category) {
        try {
            return Integer.parseInt(category.getSequence());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
