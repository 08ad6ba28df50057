/*
 * Shows a message screen whose text depends on whether a feature is available, and logs an
 * analytics tap event when the fragment initialises. The generated binder fills in txtMessage from
 * the layout. A FlagHolder event from the Otto bus later sets or clears that text.
 */
package com.lanletix.android.inboxdollars.ui.playtime;

import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.otto.Subscribe;

import unnamed.BaseFragment;
import unnamed.FlagHolder;

public class PlaytimeFragment extends BaseFragment {

    @Bind(R.id.txt_message)
    TextView txtMessage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playtime;
    }

    @Override
    public int getRequestCode() {
        return 51;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

    @Override
    public void onInitialize() {
        // Send analytics
        InboxDollarsApplication.appContext.logEventWithParams(getString(R.string.playtime_analytics_tap));
    }

    @Override
    public void onResume2() {
        // Empty
    }

    /**
     * Called by the Otto bus for each posted FlagHolder. It relies on txtMessage being bound at
     * the time the event arrives.
     */
    @Subscribe
    public void onAdJoeRequestedEvent(FlagHolder event) {
        // A true flag clears the text by passing null, and a false flag shows the
        // feature_not_available string.
        HeapInternal.suppress_android_widget_TextView_setText(txtMessage,
                event.getFlag() ? null : getString(R.string.feature_not_available));
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return PlaytimeFragment.class.getSimpleName();
    }
}
