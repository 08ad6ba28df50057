package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Colour of each earnings category (by the category name the balance-by-category list carries)
 * in the earnings pie chart and the category list. A category without an entry is not drawn as
 * its own segment; lists fall back to "Miscellaneous Earnings".
 */
public final class CategoryColorMap {

    private static Map<String, Integer> colors;

    private CategoryColorMap() {
    }

    public static synchronized Map<String, Integer> getColors() {
        if (colors == null) {
            Context context = InboxDollarsApplication.appContext;
            Map<String, Integer> map = new HashMap<>();
            map.put("Email", ContextCompat.getColor(context, R.color.earnings_category_email));
            map.put("Survey", ContextCompat.getColor(context, R.color.earnings_category_survey));
            map.put("Offer", ContextCompat.getColor(context, R.color.earnings_category_offer));
            map.put("Poll", ContextCompat.getColor(context, R.color.earnings_category_poll));
            map.put("Receipt", ContextCompat.getColor(context, R.color.earnings_category_receipt));
            map.put("TV", ContextCompat.getColor(context, R.color.earnings_category_tv));
            map.put("Win-It", ContextCompat.getColor(context, R.color.earnings_category_win_it));
            map.put("XP prize", ContextCompat.getColor(context, R.color.earnings_category_xp));
            map.put("Miscellaneous Earnings", ContextCompat.getColor(context, R.color.earnings_category_misc));
            colors = map;
        }
        return colors;
    }
}
