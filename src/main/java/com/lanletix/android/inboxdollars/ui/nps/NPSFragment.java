/*
 * Shows a feedback dialog with a question, a title and eleven answer views over a transparent
 * window. bindCustomView fills in the texts, sends a first feedback request with an empty answer
 * and logs a screen view. A tap on an answer sends a second request that carries the answer's text
 * and then closes the dialog; the close icon closes it without sending anything. show adds the
 * dialog through a commit that tolerates lost state, and refresh shows it again on whichever
 * activity is current.
 */
package com.lanletix.android.inboxdollars.ui.nps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountStore;
import unnamed.BaseFragment;
import unnamed.ProviderModule;
import unnamed.UserPreferencesStore;
import unnamed.ViewModelRegistry;
import unnamed.WeakCallbackHolder2;

public class NPSFragment extends WeakCallbackHolder2 {

    /**
     * The canonical class name serves as the dialog tag and as the transaction tag that refresh
     * passes to show.
     */
    public final static String TAG =
            NPSFragment.class.getCanonicalName();

    @Bind(R.id.txt_question)
    TextView txtQuestion;

    @Bind(R.id.txt_title)
    TextView txtTitle;

    @OnClick(R.id.iv_le_close)
    public void closePopUp() {
        dismiss();
    }

    @Override
    public int getTitleResId() {
        return 50;
    }

    @Override
    public int getMenuResId() {
        return 1;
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
        return R.layout.fragment_nps;
    }

    @Override
    public void attachTo(BaseActivity activity, BaseFragment next) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, but the dialog is then not restored with that state; an IllegalStateException
            // is swallowed, so show may do nothing at all.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {}
    }

    @Override
    public void bindCustomView(View view, AlertDialog.Builder builder) {
        // Binding here, and not earlier, fills txtQuestion and txtTitle before the two setText
        // calls below; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        // The question string is formatted with the app name as its one argument.
        txtQuestion.setText(getString(R.string.nps_question, getString(R.string.app_name)));
        txtTitle.setText(getText(R.string.npt_title));
        // A feedback request with an empty answer is sent as soon as the view is bound, before the
        // user picks anything. The screen view is then logged with the membership day number in its name.
        String membershipDayNumber = UserPreferencesStore.getInstance().getMembershipDayNumber();
        ProviderModule.providePrimaryService().sendFeedback(45,
                (BaseActivity) getActivity(), ViewModelRegistry.get(AccountStore.class).getSession(),
                "", membershipDayNumber);
        InboxDollarsApplication.appContext.logScreenView(getString(R.string.nps_analytics, membershipDayNumber));
    }

    @OnClick({R.id.txt_answer_0, R.id.txt_answer_1, R.id.txt_answer_2,
            R.id.txt_answer_3, R.id.txt_answer_4, R.id.txt_answer_5,
            R.id.txt_answer_6, R.id.txt_answer_7, R.id.txt_answer_8,
            R.id.txt_answer_9, R.id.txt_answer_10})
    public void onAnswerClicked(View view) {
        // A click on a view that is not a TextView sends no feedback but still dismisses the
        // dialog.
        if (view instanceof TextView) {
            // The answer is the view's visible text: a view showing 7 sends "7" along with the
            // session and the membership day number.
            String answer = ((TextView) view).getText().toString();
            ProviderModule.providePrimaryService().sendFeedback(45,
                    (BaseActivity) getActivity(), ViewModelRegistry.get(AccountStore.class).getSession(),
                    answer, UserPreferencesStore.getInstance().getMembershipDayNumber());
        }
        dismiss();
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Making the window background transparent leaves only the custom layout's own background
        // visible around the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears txtQuestion and txtTitle so that they no longer point into
        // the destroyed view.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        super.refresh();
        // When no activity is current, the dialog is not shown. Any current activity is cast to
        // FragmentActivity, and the cast throws for another type.
        Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
        if (activity != null) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        }
    }
}
