/*
 * Shows the account activation screen: it loads the session, fills in the bonus text, requests the
 * profile and reacts to the replies. setupWebView reads the session from AccountStore, prepares
 * the views and starts a profile fetch behind a progress indicator. onProfileEvent fills in the
 * email line or shows a dialog. A tap on the send button requests a new activation email, and
 * onResendActivationEmailEvent reports the result as a toast. Every reply handler, including
 * onErrorEvent, first hides the progress, and both requests reuse the session field set in
 * setupWebView.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.ProfileEvent;
import com.lanletix.android.inboxdollars.networking.events.ResendActivationEmailEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import unnamed.AccountStore;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.MessageDialogFragment;
import unnamed.OrientationHeaderHolder;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class AccountActivationFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = AccountActivationFragment.class.getSimpleName();
    @Bind(R.id.tv_having_trouble) RobotoTextView tvHavingTrouble;
    @Bind(R.id.tv_having_trouble_info) RobotoTextView tvHavingTroubleInfo;
    @Bind(R.id.tv_lost_activation_email) RobotoTextView tvLostEmail;
    @Bind(R.id.tv_email_info) TextView tvEmailInfo;
    @Bind(R.id.tv_send_new_email) TextView tvBtnSendNewEmail;
    @Bind(R.id.tv_activate_account_info) TextView tvActivateAccountInfo;

    /**
     * Set in setupWebView and sent with the resend request in onClick; it stays null until
     * setupWebView has run.
     */
    public String session;

    public static AccountActivationFragment newInstance(Bundle args) {
        AccountActivationFragment accountActivationFragment =  new AccountActivationFragment();
        accountActivationFragment.setArguments(args);
        return accountActivationFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_activation;
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.activation_analytics);
    }

    @Override
    public String getActionBarTitle() {
        // Read through the application's static context rather than the fragment's own getString,
        // unlike getSubtitle.
        return InboxDollarsApplication.appContext.getString(R.string.activation_fragment);
    }

    @Override
    public boolean handleOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void setupWebView() {
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        // Read before setupViews attaches the send button's listener, so onClick sends whatever
        // session the store held at this point.
        session = accountStore.getSession();
        setupViews();
        // The progress shown next is cleared by onProfileEvent or onErrorEvent, both of which call
        // hideProgress first.
        ProviderModule.providePrimaryService().fetchProfile(getAppChannelIndex(), (BaseActivity) getActivity(), session, false);
        showProgress();
    }

    @Override
    public void onBecomeVisible() {}

    public void setupViews(){
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Bold.ttf");

        // View.findViewById matches the view's own id, so this returns tvBtnSendNewEmail itself
        // and the fragment becomes its click listener.
        tvBtnSendNewEmail.findViewById(R.id.tv_send_new_email).setOnClickListener(this);

        tvHavingTrouble.setTypeface(face);
        tvLostEmail.setTypeface(face);

        AppPreferences preferences = ViewModelRegistry.get(AppPreferences.class);
        int rewardPoints = preferences.getVerificationBonusAmount() ;

        // The int bonus is divided by 100 as a float and formatted to two decimals after a dollar
        // sign, e.g. 250 gives "$2.50"; the default locale picks the decimal separator, so some
        // locales print "$2,50".
        String points = String.format(Locale.getDefault(), "%s%.2f", "$",  ((float) rewardPoints / 100));
        // The amount sits between the two string resources, joined by single spaces.
        String activationAccountTxt = getString(R.string.activation_account_earn_amount_txt_first) + " " + points + " " + getString(R.string.activation_account_earn_amount_txt_second);
        tvActivateAccountInfo.setText(activationAccountTxt);
    }

    @Override
    public void onClick(View v) {
        // Only the send button is handled; any other view passed here is ignored.
        if (v.getId() == R.id.tv_send_new_email){
            // onResendActivationEmailEvent and onErrorEvent each hide the progress shown next; the
            // session is the one read in setupWebView.
            ProviderModule.providePrimaryService().resendActivationEmail(getAppChannelIndex(), (BaseActivity) getActivity(), session);
            showProgress();

        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        hideProgress();
    }

    @Subscribe
    public void onProfileEvent(ProfileEvent event) {
        hideProgress();
        // A reply that found the session expired shows nothing. Progress has already been cleared above.
        if(event.getData() != null && event.getData().isSessionExpired()) return;
        Bundle dialogMessageArgs = new Bundle();

        // A null payload skips both the success and the failure branch and shows the generic
        // mutual authentication error instead.
        if (event.getData() != null){
            if(event.getData().isSuccess()){
                //set user's name
                String userName = event.getData().getFirstName();
                getAppPreferences().edit().putString("pref_key_user_first_name", userName).apply();
                // show where the activation email was sent, with the address in bold after the 47-character prefix
                String emailMessage = "Click the activate button in the email sent to " + event.getData().getEmail();
                SpannableString spannableStr = new SpannableString(emailMessage);
                spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 47, spannableStr.length(), 0);
                tvEmailInfo.setText(spannableStr);

            } else {
                // On failure, the server's own error message fills the dialog under the
                // dialog_message key.
                dialogMessageArgs.putString("dialog_message", event.getData().getErrorMessage());
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(dialogMessageArgs, null);
                dialog.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
        } else {
            dialogMessageArgs.putString("dialog_message", getString(R.string.mutual_authentication_error));
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(dialogMessageArgs, null);
            dialog.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Subscribe
    public void onResendActivationEmailEvent(ResendActivationEmailEvent event){
        hideProgress();
        // A resend that found the session expired shows no toast.
        if(event.getData() != null && event.getData().isSessionExpired()) return;
        // A null payload lands in the else branch, so it shows the send error just like an
        // unsuccessful reply.
        if(event.getData() != null && event.getData().isSuccess()){
            Toast.makeText(getActivity(),getActivity().getString(R.string.check_email_activation), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.send_activation_email_error), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new OrientationHeaderHolder(this, false);
    }

    @Override
    public int getAppChannelIndex() {
        // -1 is the channel index sent by both network requests in this fragment.
        return -1;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
