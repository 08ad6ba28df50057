/*
 * Offers a stored user a one-tap "continue as" login built from the auto-login JSON in shared
 * preferences. Continuing checks the session's phone verification status with the server, renewing
 * an expired session with an encrypted renew token and checking again. A passing status stores the
 * account, loads split tests and opens MainActivity. A status that needs verification pushes a
 * support WebViewFragment, and popping it triggers BackStackReturnListener to run the check again.
 * Auto-login starts only after the "first_app_installation_CAKE" preference is false; until then
 * attribution is resolved and an InstallTrackerEvent restarts it.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.AutoLoginData;
import com.lanletix.android.inboxdollars.models.Login;
import com.lanletix.android.inboxdollars.models.LoginDecryptedData;
import com.lanletix.android.inboxdollars.models.PhoneVerificationStatus;
import com.lanletix.android.inboxdollars.models.RenewPayloadData;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.networking.events.InstallTrackerEvent;
import com.lanletix.android.inboxdollars.networking.events.VerificationCompleteEvent;
import com.lanletix.android.inboxdollars.networking.models.InstallTrackerRequest;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.AccountStore;
import unnamed.AuthScreen;
import unnamed.ViewModelRegistry;
import unnamed.AppPreferences;
import unnamed.GsonProvider;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;
import unnamed.SplitTestManager;
import unnamed.ApiService;
import unnamed.RestClientFactory;
import unnamed.MemberViewEvent;
import unnamed.Encryptor;

/**
 * An activity that is used to gather information for the current user and try to auto login him.
 */
public class AutoLoginActivity extends BaseActivity {

    @Bind(R.id.btn_auto_login)
    RobotoButton btnContinueAs;

    @Bind(R.id.tv_new_login)
    TextView tvBtnNewLogin;

    @Bind(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * Parsed in onCreate; its session, renew and expiry are replaced in place after a renewal, so
     * every later request and BackStackReturnListener see the renewed values.
     */
    AutoLoginData loginData;
    String autoLoginJson;
    /**
     * Taken from the launching intent; when empty, loginAndNavigate opens LoginActivity instead of
     * loading split tests and MainActivity.
     */
    String obfuscatedMemberId;
    /**
     * Set by the continue button and cleared in loginAndNavigate, so an InstallTrackerEvent
     * arriving before the tap or after login starts nothing.
     */
    boolean continueClicked = false;
    /**
     * Set once the support page is pushed and reset by performAutoLogin; a later status that still
     * fails then shows the failure dialog instead of pushing the page again.
     */
    boolean supportShown = false;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // onCreate expects this preference to hold AutoLoginData JSON, because loginData is used
        // below without a null check.
        autoLoginJson = getSharedPreferences().getString("auto_login_data", "");
        loginData = GsonProvider.getGson().fromJson(autoLoginJson, AutoLoginData.class);
        obfuscatedMemberId = getIntent().getStringExtra("obfuscated_member_id");

        //underlined span for not %FirstName%? Log in with a different account
        String beginLogin = "Not "+loginData.getFirstName()+"? Log in with a different account";
        // Adding 2 skips the "?" and the following space, so only the link text is underlined: for
        // the name "Ann", "?" is at index 7 and the underline starts at index 9, the "L" of "Log".
        // The first "?" is used, so a "?" inside the name moves the start.
        int startSpan = beginLogin.indexOf("?") + 2;
        SpannableString spannabletext = new SpannableString(beginLogin);
        spannabletext.setSpan(new UnderlineSpan(), startSpan, spannabletext.length(), 0);

        Typeface typefaceGothic = Typeface.createFromAsset(getAssets(), "fonts/GothamRnd-Bold.otf");
        tvWelcome.setTypeface(typefaceGothic);
        btnContinueAs.setText(getString(R.string.continue_as, loginData.getFirstName()));
        tvBtnNewLogin.setText(spannabletext);

        // Both views share one listener that chooses its action by view id.
        btnContinueAs.setOnClickListener(getOnClickListener());
        tvBtnNewLogin.setOnClickListener(getOnClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow is only enabled while the support page is shown, and onBackPressed
            // pops that page.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostLogin() {

    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_auto_login:
                        // Set before shouldAutoLogin, which requires it to be true.
                        continueClicked = true;
                        showProgress();
                        if(shouldAutoLogin()) {
                            performAutoLogin();
                        } else {
                            // Progress stays visible; login then starts from onInstallTrackerEvent
                            // once the preference flag is false.
                            InstallTrackerRequest.getInstance().resolveAttribution();
                        }
                        break;
                    case R.id.tv_new_login:
                        // Finishing removes this screen, so Back from the login screen does not
                        // return to it.
                        openLoginScreen("");
                        finish();
                        break;
                }
            }

        };
    }

    private boolean shouldAutoLogin() {
        // The preference defaults to true, so a missing key blocks auto-login just as an explicit
        // true does.
        return continueClicked && !getSharedPreferences().getBoolean("first_app_installation_CAKE", true);
    }

    private void performAutoLogin() {
        // A fresh attempt may push the support page again.
        supportShown = false;
        final ApiService client = RestClientFactory.getVerificationService(this);
        // The first check uses the stored session; the anonymous callback below also serves as the
        // callback for later re-checks.
        client.getPhoneVerificationStatus(getRequestTag(),
                "application/x-www-form-urlencoded",
                "application/json",
                loginData.getSession(),
                new Callback<PhoneVerificationStatus>() {

                    @Override
                    public void success(PhoneVerificationStatus phoneVerificationStatus, Response response) {
                        handleStatusResponse(phoneVerificationStatus, response);
                    }

                    void handleStatusResponse(PhoneVerificationStatus status, Response response) {
                        String errorMessage = null;
                        if (status != null) {
                            errorMessage = status.getErrorMessage();
                        }
                        //Check the status for session expired
                        if (!TextUtils.isEmpty(errorMessage) &&
                                (errorMessage.toLowerCase().contains("session expired") ||
                                errorMessage.toLowerCase().contains("invalid session"))) {
                            // The renew token and member id are sent as JSON, encrypted with
                            // Encryptor.
                            RenewPayloadData payloadData = new RenewPayloadData(loginData.getRenew(), loginData.getObfuscatedMemberId());
                            String jsonPayload = GsonProvider.getGson().toJson(payloadData);
                            String encryptedPayload = Encryptor.getInstance().encrypt(jsonPayload);
                            //call renew
                            client.renewSession(
                                    getRequestTag(),
                                    "application/x-www-form-urlencoded",
                                    "application/json",
                                    encryptedPayload,
                                    new Callback<Login>() {
                                        @Override
                                        public void success(Login login, Response response) {

                                            handleLogin(login, response);
                                        }

                                        void handleLogin(Login login, Response response) {
                                            // A failed renewal, or a payload that decrypts to
                                            // null, ends in the unknown-error dialog.
                                            if (login.isSuccess()) {
                                                String decryptedJson = Encryptor.getInstance().decrypt(login.getPayload());
                                                if (decryptedJson != null) {
                                                    final LoginDecryptedData decryptedData = GsonProvider.getGson().fromJson(
                                                            decryptedJson, LoginDecryptedData.class);
                                                    // Overwriting the shared loginData means
                                                    // sendAccountDetails stores the renewed tokens and
                                                    // BackStackReturnListener sends the renewed session.
                                                    loginData.setSession(decryptedData.getSession());
                                                    loginData.setRenew(decryptedData.getRenew());
                                                    loginData.setExpires(decryptedData.getExpires());

                                                    // Call status again
                                                    client.getPhoneVerificationStatus(getRequestTag(),
                                                            "application/x-www-form-urlencoded",
                                                            "application/json",
                                                            loginData.getSession(),
                                                            new Callback<PhoneVerificationStatus>() {

                                                                @Override
                                                                public void success(PhoneVerificationStatus phoneVerificationStatus,
                                                                                    Response response) {
                                                                    retryStatusCheck(phoneVerificationStatus, response);
                                                                }

                                                                // The result after renewal is not checked for expiry
                                                                // again, so a second expiry cannot start another
                                                                // renewal loop.
                                                                void retryStatusCheck(PhoneVerificationStatus status, Response response) {
                                                                    handleVerificationStatus(status);
                                                                }

                                                                @Override
                                                                public void failure(RetrofitError error) {
                                                                    showUnknownError();
                                                                }
                                                            });
                                                } else {
                                                    showUnknownError();
                                                }
                                            } else {
                                                showUnknownError();
                                            }
                                        }

                                        @Override
                                        public void failure(RetrofitError error) {
                                            showUnknownError();
                                        }


                                    });
                        } else {
                            handleVerificationStatus(status);
                        }
                    }

                    final void handleVerificationStatus(PhoneVerificationStatus status) {
                        // Only a successful status that needs no verification logs in; all other
                        // results hide progress and choose a dialog or the support page.
                        if (status != null && status.isSuccess() && !status.isVerificationRequired()) {
                            loginAndNavigate();
                        } else {
                            hideProgress();
                            // Reached when the support page was already shown this attempt,
                            // through the re-check from BackStackReturnListener, and the status
                            // still does not pass.
                            if (supportShown) {
                                showErrorDialog(R.string.error_phone_verification_status_failed);
                            } else if (status != null && status.isSuccess()
                                    && status.isVerificationRequired() && !TextUtils.isEmpty(status.getVerificationUrl())) {
                                //show support page
                                Bundle b = new Bundle();
                                b.putString("url", status.getVerificationUrl());
                                b.putBoolean("EXTRA_REQUIRES_SESSION", false);
                                b.putBoolean("FORCE_NO_SESSION", true);
                                b.putString("title_for_action_bar", getString(R.string.support_center));
                                FragmentManager fm = getSupportFragmentManager();
                                // Added to the back stack so Back, the home arrow or a
                                // VerificationCompleteEvent can pop it and trigger the re-check.
                                fm.beginTransaction().add(R.id.grp_content, WebViewFragment.newInstance(b))
                                        .addToBackStack(null).commit();
                                supportShown = true;
                                ActionBar ab = getSupportActionBar();
                                if (ab != null) {
                                    ab.setHomeButtonEnabled(true);
                                    ab.setDisplayHomeAsUpEnabled(true);
                                }
                                // Passing this callback lets the re-check run the same status
                                // handling, now with supportShown true.
                                fm.addOnBackStackChangedListener(new BackStackReturnListener(AutoLoginActivity.this,
                                        loginData, this));
                            }
                            else {
                                showErrorDialog(R.string.error_phone_verification_status_unknown);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showUnknownError();
                    }

                    // Shared by every request failure and bad renewal result, so progress is
                    // always hidden before the dialog appears.
                    final void showUnknownError() {
                        hideProgress();
                        showErrorDialog(R.string.error_phone_verification_status_unknown);
                    }
                });

    }

    /**
     * Every request sent from this screen is tagged -1.
     */
    public int getRequestTag() {
        return -1;
    }

    private void sendAccountDetails() {
        Account account = null;
        // Any exception from getAccount is treated as having no registered account.
        try {
            account = getAccount();
        } catch (Exception e) {
            // handled as no registered account
        }

        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        // An existing account only has its session, renew token and member id updated; otherwise
        // new credentials are saved with the name "First Last", the session, renew token, expiry
        // and member id.
        if (account != null) {
            accountStore.setSession(loginData.getSession());
            accountStore.setRenewToken(loginData.getRenew());
            accountStore.setMemberId(obfuscatedMemberId);
        } else {
            accountStore.saveCredentials(loginData.getFirstName() + " " +
                    loginData.getLastName(),
                    null, loginData.getSession(), loginData.getRenew(),
                    loginData.getExpires(), obfuscatedMemberId);
        }
    }

    /**
     * The message is resolved once and used both for the failure tracking event and the dialog;
     * the stored "session" preference is removed so it is not reused.
     */
    final void showErrorDialog(@StringRes int errorRes) {
        Bundle arguments = new Bundle();
        String errorMsg = getString(errorRes);
        trackEvent(R.string.login, getString(R.string.failure) + errorMsg);

        getSharedPreferences().edit().remove("session").apply();
        arguments.putString("dialog_message", errorMsg);
        MessageDialogFragment.newInstance(arguments, null).show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    final void loginAndNavigate() {
        // Account details are stored before split tests are requested, so they are saved even if
        // that request fails.
        sendAccountDetails();
        continueClicked = false;
        // Removing this preference together with clearing continueClicked marks the auto-login as
        // used.
        getSharedPreferences().edit().remove("auto_login_id").apply();
        if (!TextUtils.isEmpty(obfuscatedMemberId)) {
            //tracking view event and send member id
            MemberViewEvent viewEvent = new MemberViewEvent(
                    InboxDollarsApplication.getInstance(), obfuscatedMemberId);
            BusProvider.getBus().post(viewEvent);

            //load split tests for the session
            RestClientFactory.getSplitTestService(this).getActiveTests("application/x-www-form-urlencoded",
                    "application/json",
                    loginData.getSession(),
                    new Callback<SplitTest>() {

                        @Override
                        public void success(SplitTest splitTest, Response response) {
                            handleSplitTest(splitTest, response);
                        }

                        public void handleSplitTest(SplitTest splitTest, Response response) {
                            // Split tests are saved and applied before MainActivity starts, so the
                            // new screen sees them.
                            if (splitTest != null) {
                                SplitTestManager.saveSplitTest(splitTest);
                                SplitTestManager.applySplitTest(AutoLoginActivity.this, splitTest);
                                hideProgress();

                                ViewModelRegistry.get(AppPreferences.class).setAuthMethod(AuthScreen.LOGIN);
                                Intent intent = new Intent(AutoLoginActivity.this, MainActivity.class);
                                // CLEAR_TOP with NEW_TASK starts MainActivity as the root of a
                                // fresh task, and finish below removes this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                String deepLink = loginData.getDeepLink();
                                // A stored deep link is handed to MainActivity as if opened from a
                                // notification.
                                if (!TextUtils.isEmpty(deepLink)) {
                                    intent.putExtra("initialized_from_notifications", true);
                                    intent.putExtra("uri_path", deepLink);
                                }
                                getSharedPreferences().edit().putBoolean("first_app_login", true).apply();
                                startActivity(intent);
                                finish();
                            } else {
                                MessageDialogFragment.newInstance(null, null)
                                        .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            hideProgress();
                            MessageDialogFragment.newInstance(null, null)
                                    .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                        }
                    });
        } else {
            // Without a member id there is no member to track or split tests to load, so the user
            // is sent to the regular login screen.
            Intent splashIntent = new Intent(this, LoginActivity.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashIntent);
        }
    }

    @Subscribe
    public void onInstallTrackerEvent(InstallTrackerEvent event) {
        // The same guard as the button, so the event only continues a login the user has already
        // started.
        if(shouldAutoLogin()) {
            performAutoLogin();
        }
    }

    @Subscribe
    public void onVerificationComplete(VerificationCompleteEvent e) {
        // Popping the support page empties the back stack, which makes BackStackReturnListener
        // re-check the status.
        FragmentManager fm = getSupportFragmentManager();
        if(fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    @Override
    public boolean isNavigationDrawerEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The support page is popped first; only when nothing is left to pop does Back leave the
        // activity.
        if(!fm.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /**
     * Re-checks verification once the support page is popped. It holds the activity weakly so it
     * does not keep it alive. When the back stack is empty it shows progress, sends the status
     * request with loginData's current session through the saved callback, resets the action bar,
     * and removes itself so the check runs once per push.
     */
    static class BackStackReturnListener implements FragmentManager.OnBackStackChangedListener {

        private WeakReference<AutoLoginActivity> activityRef;
        private AutoLoginData loginData;
        private retrofit.Callback<PhoneVerificationStatus> callback;

        BackStackReturnListener(AutoLoginActivity activity, AutoLoginData loginData, retrofit.Callback<PhoneVerificationStatus> callback) {
            activityRef = new WeakReference<>(activity);
            this.loginData = loginData;
            this.callback = callback;
        }

        @Override
        public void onBackStackChanged() {
            AutoLoginActivity activity = activityRef.get();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                // Zero entries means the support page has just been popped; other back stack
                // changes are ignored.
                if (fm.getBackStackEntryCount() == 0) {
                    activity.showProgress();
                    RestClientFactory.getVerificationService(activity).getPhoneVerificationStatus(activity.getRequestTag(),
                            "application/x-www-form-urlencoded",
                            "application/json",
                            loginData.getSession(),
                            callback);
                    //reset actionbar
                    ActionBar ab = activity.getSupportActionBar();
                    if (ab != null) {
                        ab.setHomeButtonEnabled(false);
                        ab.setDisplayHomeAsUpEnabled(false);
                        ab.setTitle(R.string.app_name);
                    }
                    // Removed here because handleVerificationStatus adds a new listener each time
                    // it pushes the page, and a leftover one would send another check.
                    fm.removeOnBackStackChangedListener(this);
                }
            }

        }
    }
}
