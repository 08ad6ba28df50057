/*
 * Holds app-wide constants: a base offer URL and fixed pixel sizes that are converted from dp
 * once, when the class is first loaded.
 */
package unnamed;

import android.util.TypedValue;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

public class AppConstants {

    public static String OFFER_DETAILS_URL = "http://www.offers-portal.example/offers/details/";

    /**
     * Computed in the static initializer from the application context's display metrics, so
     * InboxDollarsApplication.appContext must be set before this class is first used; the int cast
     * truncates, e.g. 120 dp at density 2.625 gives 315 px.
     */
    public static final int SIZE_120_DP = (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, InboxDollarsApplication.appContext.getResources()
                    .getDisplayMetrics());

    public static final int SIZE_60_DP = (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, InboxDollarsApplication.appContext.getResources()
                    .getDisplayMetrics());

    public static final int SIZE_300_DP = (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, InboxDollarsApplication.appContext.getResources()
                    .getDisplayMetrics());
    public static final int SIZE_250_DP = (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, InboxDollarsApplication.appContext.getResources()
                    .getDisplayMetrics());
    public static final int VALUE_277 = 277;
    public static final int VALUE_234 = 234;
    public static final int VALUE_233 = 233;
    public static final int VALUE_30 = 30;
}
