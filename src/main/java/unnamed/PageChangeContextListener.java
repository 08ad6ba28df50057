package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.navigation.events.OfferTabChangedEvent;
import com.lanletix.android.inboxdollars.navigation.events.PlaytimeOpenedEvent;
import com.lanletix.android.inboxdollars.ui.offers.OffersPagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Page-change listener of the offers pager: a selected tab is posted as OfferTabChangedEvent (the
 * application keeps the offer wall open only on the Playtime tab), and the Playtime tab posts
 * PlaytimeOpenedEvent, which OffersFragment answers with the interstitial or the offer wall. The soft
 * keyboard a tab may have opened is closed, so it does not cover the next tab. The context is held weakly.
 */
public class PageChangeContextListener extends ViewPager.SimpleOnPageChangeListener {

    private final WeakReference<Context> contextRef;

    public PageChangeContextListener(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onPageSelected(int position) {
        BusProvider.getBus().post(new OfferTabChangedEvent(position));
        if (position == OffersPagerAdapter.Tab.PLAYTIME.getCode()) {
            BusProvider.getBus().post(new PlaytimeOpenedEvent());
        }
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            context = context != null ? FragmentContexts.findActivity(context) : null;
        }
        if (context == null) {
            return;
        }
        View focused = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Unwraps context wrappers (such as Hilt's fragment context) down to their activity. */
    static final class FragmentContexts {
        private FragmentContexts() {
        }

        static Activity findActivity(Context context) {
            while (context instanceof android.content.ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
