/*
 * Declares how an implementer attaches to an activity and fragment, reports menu and title
 * resource IDs, refreshes, and holds a no-argument callback.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NavigationContract {


    void attachTo(BaseActivity activity, BaseFragment fragment);

    Callback2 getListener();


    int getMenuResId();

    int getTitleResId();

    void refresh();


    void setListener(Callback2 callback);

    /**
     * SOURCE retention drops these annotation types at compile time, but their int constants stay
     * usable from code.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ConnectionState {
        public static final int STATE_ONLINE = 1;
        public static final int STATE_OFFLINE = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PercentThreshold {
        /**
         * Integer.MAX_VALUE stands for no limit and lies above every step from 0 to 90.
         */
        public static final int NO_LIMIT = Integer.MAX_VALUE;
        public static final int PERCENT_0 = 0;
        public static final int PERCENT_10 = 10;
        public static final int PERCENT_20 = 20;
        public static final int PERCENT_30 = 30;
        public static final int PERCENT_40 = 40;
        public static final int PERCENT_50 = 50;
        public static final int PERCENT_60 = 60;
        public static final int PERCENT_70 = 70;
        public static final int PERCENT_80 = 80;
        public static final int PERCENT_90 = 90;
    }

    public interface Callback2 {
        void run();
    }
}
