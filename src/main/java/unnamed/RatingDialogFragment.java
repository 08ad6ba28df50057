/*
 * Rating prompt dialog built from a custom layout with three buttons. Remind only dismisses; ask
 * notifies the listener and dismisses; store notifies the listener, opens this app's store listing
 * and dismisses. Creation and dismissal each post an event on the shared bus, so other code can
 * track whether the prompt is showing. refresh shows the dialog on the current activity only when
 * that activity is still alive. newInstance sets both the arguments and the listener, so a
 * fragment built without it has no listener until setListener is called.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.RatingsDialogDismissed;
import com.lanletix.android.inboxdollars.navigation.events.RatingsDialogShown;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

public class RatingDialogFragment extends WeakCallbackHolder2 {

    /**
     * Used both as the fragment-manager tag in refresh and as the value getDialogTag returns.
     */
    public static final String TAG = "yn1";

    public Button remindButton;

    public Button askButton;

    public Button storeButton;

    public interface RatingListener {

        void onRatingAction();
    }

    /**
     * Optional callback that every use checks for null. It is a plain field, so it is null after
     * the fragment is recreated unless set again.
     */
    public RatingListener listener;

    public static RatingDialogFragment newInstance(Bundle args, RatingListener listener) {
        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Lets refresh call show only on an activity that exists and is neither finishing nor
     * destroyed.
     */
    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void attachTo(BaseActivity baseActivity, BaseFragment caller) {

    }

    @Override
    public int getPriority() {
        return 40;
    }

    @Override
    public int getMenuResId() {
        return 1;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Uses whichever activity the application reports as current, not necessarily the one that
        // created this fragment; the cast requires it to be a FragmentActivity.
        Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
        if (isActivityAlive(activity)) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted from onCreate, so it fires on each creation of the fragment, including recreation
        // by the framework.
        BusProvider.getInstance().post(new RatingsDialogShown());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with the shown event, so bus subscribers see every appearance matched by a
        // dismissal.
        BusProvider.getInstance().post(new RatingsDialogDismissed());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void bindCustomView(View view, AlertDialog.Builder dialogBuilder) {
        // The three buttons are found in the inflated custom view, and each gets its own listener
        // instance; every listener routes clicks by view id in createClickListener.
        remindButton = (Button) view.findViewById(R.id.btn_rating_remind);
        askButton = (Button) view.findViewById(R.id.btn_rating_ask);
        storeButton = (Button) view.findViewById(R.id.btn_rating_store);

        remindButton.setOnClickListener(createClickListener());
        askButton.setOnClickListener(createClickListener());
        storeButton.setOnClickListener(createClickListener());
    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder dialogBuilder) {
    }

    public View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The analytics capture hook runs before the switch, so every click is recorded,
                // remind included.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                switch (v.getId()) {
                    case R.id.btn_rating_ask:
                        if (listener != null) {
                            listener.onRatingAction();
                        }
                        dismiss();
                        break;
                    case R.id.btn_rating_remind:
                        dismiss();
                        break;
                    case R.id.btn_rating_store:
                        if (listener != null) {
                            listener.onRatingAction();
                        }
                        // getActivity must be non-null here; its package name selects this app's
                        // own listing.
                        final String packageName = getActivity().getPackageName();
                        try {
                            // Tries the store app's URI scheme first; if no activity can handle
                            // it, the catch falls back to the store's web page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName))
                            );
                        }

                        dismiss();
                        break;
                }
            }
        };
    }

    public final void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
