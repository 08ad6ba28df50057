/*
 * Shows a queueable promotional dialog that points the user to a survey, in one of two layouts
 * chosen by an integer argument. Once the dialog view exists, onDialogViewCreated binds the view
 * fields and, if the arguments carry a type, setupDialogType fills in the texts and font. A host
 * first supplies the activity and parent fragment through setHostReferences; getPriority reads the
 * parent, and showDialogIfAvailable reads the activity to add the dialog to its fragment manager.
 * Tapping the survey button dismisses the dialog and asks the navigator to open a web view with
 * the survey URL from the arguments.
 */
package com.lanletix.android.inboxdollars.tv.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.tv.fragments.TvCategoriesFragment;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import unnamed.WeakCallbackHolder2;
import unnamed.BaseFragment;
import unnamed.BusProvider;

public class TvCrossPromoFragment extends WeakCallbackHolder2 {

    public static final String TAG = TvCrossPromoFragment.class.getCanonicalName();

    /**
     * Values for the DIALOG_TYPE_KEY argument. setupDialogType ignores any other value, which
     * leaves the layout's default texts in place.
     */
    public static final int TYPE_GET_CAPS = 0;
    public static final int TYPE_COMPLETED_ALL_VIDEOS = 1;
    public static final String SURVEY_URL_KEY = "survey_url";
    public static final String DIALOG_TYPE_KEY = "dialog_type";

    @Bind(R.id.grp_survey_promo)
    View grpSurveyPromo;
    @Bind(R.id.tv_get)
    TextView tvGet;
    @Bind(R.id.tv_get_double_xp)
    TextView tvGetDoubleXP;
    @Bind(R.id.tv_completed_all_videos)
    TextView tvCompletedAllVideos;

    /**
     * Weak references, so the queued dialog does not keep the host activity or parent fragment
     * alive; setHostReferences sets both together.
     */
    private WeakReference<BaseActivity> activityRef;
    private WeakReference<BaseFragment> parentFragmentRef;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_cross_promo;
    }

    @Override
    public void onBuildDialog(AlertDialog.Builder builder) {

    }

    @Override
    public void onDialogViewCreated(View view, AlertDialog.Builder builder) {
        // Binding must come before setupDialogType, which writes to the bound TextViews.
        ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().containsKey(DIALOG_TYPE_KEY))
            setupDialogType(getArguments().getInt(DIALOG_TYPE_KEY));
    }

    @Override
    public void onDestroyView() {
        // Drops the view references so the fields do not keep the destroyed view alive.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Clears the default window background so only the inflated layout's content is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @OnClick(R.id.iv_close)
    public void closePopUp() {
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment through a transaction committed with state loss allowed, so showing it
        // after the activity has saved its state does not throw. Any IllegalStateException that is
        // still raised is swallowed, and the dialog is then not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(TvCrossPromoFragment.this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
        }
    }

    @OnClick(R.id.btn_complete_survey)
    public void onCompleteSurveyClicked(View view) {
        dismiss();
        // Without a survey URL, the dialog just closes and nothing is opened.
        if (getArguments() == null || !getArguments().containsKey(SURVEY_URL_KEY)) {
            return;
        }

        Bundle bundle = new Bundle();
        // Builds the arguments for WebViewFragment: the action bar title, the survey URL and the
        // flags it reads.
        bundle.putString("title_for_action_bar", InboxDollarsApplication.getInstance().getString(R.string.title_survey));
        bundle.putString("url", getArguments().getString(SURVEY_URL_KEY));
        bundle.putBoolean("EXTRA_LANDSCAPE_ENABLED_CHECK", true);

        //Set this to true to set the cancel survey button
        bundle.putBoolean("extra_cancel_survey", true);
        bundle.putBoolean("EXTRA_BUTTON_INITIATED", true);
        bundle.putInt("app_channel_index", 3);

        // Open the corresponding fragment
        BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(bundle), false, true, true);
    }

    private void setupDialogType(int type) {
        if (type == TYPE_GET_CAPS) {
            tvGet.setText(getString(R.string.get_caps));
            tvCompletedAllVideos.setVisibility(View.GONE);
            // Both types apply the same asset font to the double XP text. They differ only in the
            // headline string and in whether the completed-all-videos text is shown.
            Typeface tf = Typeface.createFromAsset(InboxDollarsApplication.getInstance().getAssets(), "fonts/SpicyRice-Regular.otf");
            tvGetDoubleXP.setTypeface(tf);
        } else if (type == TYPE_COMPLETED_ALL_VIDEOS) {
            tvGet.setText(getString(R.string.getting_caps));
            tvCompletedAllVideos.setVisibility(View.VISIBLE);
            SpannableStringBuilder modifiedMessage = new SpannableStringBuilder();
            modifiedMessage.append(InboxDollarsApplication.getInstance().getString(R.string.congratulations_completed_all_videos));
            String spanText = InboxDollarsApplication.getInstance().getString(R.string.or_complete_this_survey);
            // Enlarges the survey phrase to 1.2 times the text size by locating its first
            // occurrence inside the congratulations string, so the span covers exactly that
            // substring's characters.
            modifiedMessage.setSpan(new RelativeSizeSpan(1.2f), modifiedMessage.toString().indexOf(spanText),
                    modifiedMessage.toString().indexOf(spanText) + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCompletedAllVideos.setText(modifiedMessage);
            Typeface tf = Typeface.createFromAsset(InboxDollarsApplication.getInstance().getAssets(), "fonts/SpicyRice-Regular.otf");
            tvGetDoubleXP.setTypeface(tf);
        }
    }

    @Override
    public int getPriority() {
        // Stays null when setHostReferences was never called or the parent is gone, which then
        // gives Integer.MAX_VALUE.
        // Only a TvCategoriesFragment parent yields 0.
        Class<? extends BaseFragment> parentFragmentClass = null;
        BaseFragment parentFragment = parentFragmentRef != null ? parentFragmentRef.get() : null;
        if(parentFragment != null){
            parentFragmentClass = parentFragment.getClass();
        }

        if (TvCategoriesFragment.class == parentFragmentClass) {
            return 0; //Highest priority when shown over the categories screen
        }else{
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public void setHostReferences(BaseActivity host, BaseFragment parentFragment) {
        this.activityRef = new WeakReference<>(host);
        this.parentFragmentRef = new WeakReference<>(parentFragment);
    }

    @Override
    public void showDialogIfAvailable() {
        super.showDialogIfAvailable();
        // The dialog is shown only while the activity is still reachable; if it has been
        // collected, nothing is shown.
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            show(activity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Marks the dialog as one the holder may queue, under queue type 1.
     */
    @Override
    public boolean isQueueable() {
        return true;
    }

    @Override
    public int getQueueType() {
        return 1;
    }
}
