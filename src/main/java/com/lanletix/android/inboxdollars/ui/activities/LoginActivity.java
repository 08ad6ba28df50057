/*
 * Drives the email and password login: a button tap or the keyboard's Go action runs the Saripaar
 * validator, and success submits a timestamped payload through the secondary service. Results come
 * back as Otto bus events. A successful LoginEvent stores credentials and session, registers the
 * push token and requests home info. The later HomeInfoLoadedEvent navigates to MainActivity.
 * Failures show a message dialog or stack an account-status fragment. loginCancelled is shared
 * state between the events: PlutoSwitchEvent sets it, login and error events are dropped while it
 * is set, and each new submit clears it.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.Login;
import com.lanletix.android.inboxdollars.models.LoginDecryptedData;
import com.lanletix.android.inboxdollars.models.LoginPayloadData;
import com.lanletix.android.inboxdollars.models.MemberStatusDetails;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.InstallTrackerEvent;
import com.lanletix.android.inboxdollars.networking.events.LoginEvent;
import com.lanletix.android.inboxdollars.networking.events.PlutoSwitchEvent;
import com.lanletix.android.inboxdollars.networking.events.VerificationCompleteEvent;
import com.lanletix.android.inboxdollars.ui.fragments.CleanedAccountFragment;
import com.lanletix.android.inboxdollars.ui.fragments.DeletedAccountFragment;
import com.lanletix.android.inboxdollars.ui.fragments.InactiveAccountFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccountStore;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AuthScreen;
import unnamed.BusProvider;
import unnamed.ClickableSpanMovementMethod;
import unnamed.Encryptor;
import unnamed.FcmTokenManager;
import unnamed.GsonProvider;
import unnamed.Logger;
import unnamed.MemberIdEvent;
import unnamed.MessageDialogFragment;
import unnamed.PreferencesHelper;
import unnamed.ProviderModule;
import unnamed.RequestSigner;
import unnamed.ViewModelRegistry;

/**
 * Login screen for all users of the application
 */
public class LoginActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Must be non-empty and a valid email. Its text is also saved as the stored credential and as
     * the key for the current user.
     */
    @NotEmpty
    @Email
    @Bind(R.id.login_edt_email)
    RobotoEditText mEtmail;

    /**
     * Must pass both NotEmpty and the Saripaar Password rule before any submit happens.
     */
    @NotEmpty
    @Password
    @Bind(R.id.login_edt_password)
    RobotoEditText mEtPassword;

    @Bind(R.id.login_txt_forgot_pass)
    TextView mTxtForgotPass;

    @Bind(R.id.login_btn_login)
    RobotoButton mLoginButton;

    @Bind(R.id.tv_login_legal)
    TextView mTvLoginLegal;

    public String loginText;

    /**
     * Created in onCreate with this activity as listener, so validate() reports back through
     * onValidationSucceeded or onValidationFailed.
     */
    public Validator validator;

    /**
     * True after a PlutoSwitchEvent for this request id. While it is true, onLoginEvent and
     * onErrorEvent return at once. submitLogin sets it back to false.
     */
    public AtomicBoolean loginCancelled = new AtomicBoolean(false);

    /**
     * Set by onValidationSucceeded and cleared at the start of submitLogin. onInstallTrackerEvent
     * resubmits only while it is true, so one validation leads to one submit.
     */
    public boolean validationPassed = false;

    public boolean loginPending = false;

    /**
     * Last decoded login payload. It is either taken straight from the Login or decrypted and
     * parsed from its payload.
     */
    public LoginDecryptedData decryptedLoginData;

    /**
     * Each call builds a new listener, and onCreate attaches one to each of two views. The
     * listener dispatches on the clicked view's id.
     */
    private View.OnClickListener createClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);

                switch (view.getId()) {
                    // A login tap logs an analytics "login"/"tap" pair and starts validation.
                    // Submission waits for the validator callback.
                    case R.id.login_btn_login:

                        InboxDollarsApplication.instance.logEventWithParams("login",
                                new Pair<String, String>("action", "tap"));

                        validator.validate();

                        break;

                    case R.id.login_txt_forgot_pass:
                        Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                        startActivity(i);

                        break;

                }

            }
        };
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    /**
     * The id sent with login and home-info requests. onPlutoSwitchEvent compares incoming events
     * against it to tell which ones belong to this screen.
     */
    public int getRequestId() {
        return -1;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void navigateBack() {

    }

    /**
     * Picks the screen for a blocked account; mStatusDetails must be non-null. The Cleaned screen
     * covers cleaned-but-not-deleted accounts and canceled-but-not-cleaned ones, even deleted
     * ones. Example: canceled=true, cleaned=false, deleted=true gives Cleaned. cleaned=true,
     * deleted=true gives Deleted. All flags false gives Inactive.
     */
    public Fragment createAccountStatusFragment(MemberStatusDetails mStatusDetails) {
        Fragment fragment;
        if ((mStatusDetails.isCleaned() && !mStatusDetails.isDeleted()) || (mStatusDetails.isCanceled() && !mStatusDetails.isCleaned())) {
            fragment = CleanedAccountFragment.newInstance(null);
        } else if (mStatusDetails.isDeleted()) {
            fragment = DeletedAccountFragment.newInstance(null);
        } else {
            fragment = InactiveAccountFragment.newInstance(null);
        }

        return fragment;
    }

    public TextView.OnEditorActionListener createEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only IME_ACTION_GO is consumed. Returning false for any other action lets the
                // keyboard's default handling run.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    validator.validate();
                    return true;
                }

                return false;
            }
        };
    }

    /**
     * Enables push and opens MainActivity as the new top, then finishes so back won't return to
     * login.
     */
    public void navigateToMain() {
        ViewModelRegistry.get(AppPreferences.class).setPushEnabled(true);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // Checking getExtras for null first avoids a crash when the activity was started without
        // extras. Only the key's presence is forwarded, always as true.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("initialized_from_notifications")) {
            intent.putExtra("initialized_from_notifications", true);
        }

        String uri = ViewModelRegistry.get(AppPreferences.class).getReferralDeepLink();

        // A pending referral deep link is stored in app preferences as uri_path, with
        // is_new_intent_check set, rather than being passed on the intent.
        if (!TextUtils.isEmpty(uri)) {
            SharedPreferences.Editor editor = getAppPreferences().edit();
            editor.putString("uri_path", uri);
            editor.putBoolean("is_new_intent_check", true);
            editor.apply();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        LoginActivity.this.finish();
    }

    /**
     * Persists the login. It saves the typed email and password with the session, renew token,
     * expiry and member id, then sets the session, renew token and last sync time, which is given
     * the expiry value. loginData must be non-null. The final home-info request is what leads on
     * to navigation, through onHomeInfoLoadedEvent.
     */
    public void handleDecryptedLogin(LoginDecryptedData loginData) {
        AccountStore store = ViewModelRegistry.get(AccountStore.class);
        store.saveCredentials(mEtmail.getText().toString(), mEtPassword.getText().toString(), loginData.getSession(), loginData.getRenew(), loginData.getExpires(), loginData.getObfuscatedMemberId());
        store.setSession(loginData.getSession());

        store.setRenewToken(loginData.getRenew());
        store.setLastSyncTime(((LoginDecryptedData) loginData).getExpires());
        // These preference edits are written together by the single apply at the end. The success
        // analytics event and the MemberIdEvent post happen in between.
        SharedPreferences.Editor editor = getAppPreferences().edit();
        editor.putBoolean("first_app_login", false);
        logIntPairEvent(R.string.login, R.string.success);
        BusProvider.getBus().post(new MemberIdEvent(InboxDollarsApplication.instance, loginData.getObfuscatedMemberId()));
        editor.putString("currentUserEmail", mEtmail.getText().toString());
        editor.apply();

        // The push token is registered with the new session before home info is requested.
        FcmTokenManager manager = new FcmTokenManager(getApplicationContext(), loginData.getSession());
        manager.register();

        // continue to main activity
        ProviderModule.provideSecondaryService().loadHomeInfo(getRequestId(), this, loginData.getSession(), "basics");

    }

    /**
     * The three account-status fragments get the inactive-account title. A WebViewFragment keeps
     * whatever title is showing. Anything else, including null when no fragment is in grp_content,
     * gets the login title, because null fails every instanceof check.
     */
    public void updateActionBarTitle(Fragment mCurrentFragment) {
        if (mCurrentFragment instanceof DeletedAccountFragment || mCurrentFragment instanceof CleanedAccountFragment || mCurrentFragment instanceof InactiveAccountFragment) {
            getSupportActionBar().setTitle(R.string.account_inactive_title);
        } else if (!(mCurrentFragment instanceof WebViewFragment)) {
            getSupportActionBar().setTitle(R.string.login);
        }


    }

    /**
     * Styles the first occurrence of three phrases inside the legal string. The app name is made
     * bold. Terms and privacy become pink, underlined, clickable spans that open WebViewActivity
     * with the matching URL and title. A phrase that indexOf cannot find (-1) is left unstyled.
     * Example: in "By continuing you agree to Terms", "Terms" is found at 27, so its spans cover
     * 27 to 32.
     */
    public void setupLegalText() {
        String legal = getString(R.string.login_legal);
        SpannableString ss = new SpannableString(legal);

        String appName = getString(R.string.app_name_reg);
        int position = legal.indexOf(appName);
        if (-1 < position) {
            ss.setSpan(new StyleSpan(Typeface.BOLD), position, position + appName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String terms = getString(R.string.terms_amp_conditions);
        position = legal.indexOf(terms);
        if (-1 < position) {
            // The click is logged as a screen view under the terms analytics page name before the
            // web view opens.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
                    InboxDollarsApplication application = InboxDollarsApplication.instance;
                    application.logScreenView(application.getString(R.string.terms_analytics_page));
                    Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                    intent.putExtra("url", AppConfig.termsOfUseUrl());
                    intent.putExtra("title_for_action_bar", LoginActivity.this.getString(R.string.terms_amp_conditions));
                    startActivity(intent);
                }
            }, position, position + terms.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ss.setSpan(new UnderlineSpan(), position, position + terms.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), position, position + terms.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String privacy = getString(R.string.privacy_policy);
        position = legal.indexOf(privacy);
        if (-1 < position) {
            // Same handling as the terms span, using the privacy URL, title and analytics page.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
                    InboxDollarsApplication application = InboxDollarsApplication.instance;
                    application.logScreenView(application.getString(R.string.privacy_analytics_page));
                    Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                    intent.putExtra("url", AppConfig.privacyPolicyUrl());
                    intent.putExtra("title_for_action_bar", LoginActivity.this.getString(R.string.privacy_policy));
                    startActivity(intent);
                }
            }, position, position + privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ss.setSpan(new UnderlineSpan(), position, position + privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), position, position + privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // setMovementMethod turns clickability back on for a TextView. The two calls after it must
        // stay in this order to switch clicks and long clicks off again for the view as a whole.
        mTvLoginLegal.setMovementMethod(new ClickableSpanMovementMethod());
        mTvLoginLegal.setClickable(false);
        mTvLoginLegal.setLongClickable(false);
        HeapInternal.suppress_android_widget_TextView_setText(mTvLoginLegal, ss);

    }

    public boolean isValidated() {
        return validationPassed;
    }

    /**
     * Clears both flags and builds the payload from the current field text, the constant platform
     * string "Android" and the current time in seconds. loginCancelled is reset before sending, so
     * this request's reply is not discarded.
     */
    public void submitLogin() {
        validationPassed = false;
        loginPending = false;
        String currentUtc = RequestSigner.currentTimestampSeconds();
        LoginPayloadData loginData = new LoginPayloadData(mEtmail.getText().toString(), mEtPassword.getText().toString(), "Android", currentUtc);
        loginCancelled.set(false);
        ProviderModule.provideSecondaryService().login(getRequestId(), this, loginData);
    }

    @Override
    public void onBackPressed() {
        // A stacked fragment, such as an account-status screen, is popped first. Only with an
        // empty back stack does back leave for StartActivity.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches the fields, or those accesses fail
        // with a null field.
        ButterKnife.bind(this);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // The validator has to exist before the listeners that call validate() can fire.
        validator = new Validator(this);
        validator.setValidationListener(this);
        mEtPassword.setOnEditorActionListener(createEditorActionListener());

        // The anchor only gives the label link styling. No movement method is set, so the href is
        // never followed, and taps reach the click listener attached below.
        String html = "<a href=\"http://google.com\">" + getString(R.string.forgot_password) + "</a> ";
        HeapInternal.suppress_android_widget_TextView_setText(mTxtForgotPass, Html.fromHtml(html));
        mTxtForgotPass.setOnClickListener(createClickListener());
        mLoginButton.setOnClickListener(createClickListener());

        // Keeps the action bar title in step with whatever fragment is shown after each push or
        // pop.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.grp_content);
                updateActionBarTitle(mCurrentFragment);
            }
        });

        setupLegalText();

    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {

        // An error arriving after a PlutoSwitchEvent is dropped, so only the feature-unavailable
        // dialog shows.
        if (loginCancelled.get()) {
            return;
        }

        stopTracking();
        MessageDialogFragment.newInstance(null, null).show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        HomeInfo homeInfo = event.getHomeInfo();

        // A null HomeInfo only shows the generic dialog. Both branches below navigate to main; the
        // first one also records the email as a logged-in user when it is new.
        if (homeInfo != null) {
            // The post-signup modal flag is set from the account's active state.
            ViewModelRegistry.get(AppPreferences.class).setPostSignupModalShown(homeInfo.isActive());
            stopTracking();
            ViewModelRegistry.get(AppPreferences.class).setAuthMethod(AuthScreen.LOGIN);
            if (PreferencesHelper.isNewLoggedInUser(getAppPreferences(), mEtmail.getText().toString())) {
                PreferencesHelper.addLoggedInUser(getAppPreferences(), mEtmail.getText().toString());
                navigateToMain();
            } else {
                navigateToMain();
                stopTracking();
            }
        } else {
            MessageDialogFragment.newInstance(null, null).show(getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Subscribe
    public void onInstallTrackerEvent(InstallTrackerEvent event) {
        // Submits only while a passed validation has not yet been consumed by submitLogin.
        if (isValidated()) {
            submitLogin();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        Login login = event.getLogin();
        Bundle bundle = new Bundle();

        if (loginCancelled.get()) {
            return;
        }

        // On success, already-decrypted data is used when present. Otherwise the encrypted payload
        // is decrypted and parsed from JSON into LoginDecryptedData.
        if (login != null) {
            // login success
            if (login.isSuccess()) {
                if (login.getDecryptedData() == null) {
                    String decryptedData = Encryptor.getInstance().decrypt(login.getPayload());
                    decryptedLoginData = GsonProvider.getGson().fromJson(decryptedData, LoginDecryptedData.class);
                } else {
                    decryptedLoginData = login.getDecryptedData();
                }
                handleDecryptedLogin(decryptedLoginData);
            } else { // login error
                stopTracking();
                String error = login.getErrorMessage();
                boolean isAccountDeleted = login.isMemberStatusError();

                // A member-status failure adds the matching account-status fragment over
                // grp_content on the back stack. Back and VerificationCompleteEvent can then pop
                // it, and the back-stack listener updates the title.
                if (isAccountDeleted) {
                    MemberStatusDetails mStatusDetails = login.getMemberStatusDetails();
                    Fragment fragment = createAccountStatusFragment(mStatusDetails);

                    getSupportFragmentManager().beginTransaction().
                            add(R.id.grp_content, fragment).addToBackStack(null).commit();
                } else {
                    //display error message
                    logIntStringEvent(R.string.login, getString(R.string.failure) + error);
                    // Any stored session is removed after a plain login failure, and the server's
                    // error text is shown in the dialog.
                    getAppPreferences().edit().remove("session").apply();
                    bundle.putString("dialog_message", error);
                    MessageDialogFragment.newInstance(bundle, null).show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                }
            }
        } else { // no login data
            stopTracking();
            MessageDialogFragment.newInstance(null, null).show(getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // Up is routed through onBackPressed, so it pops fragments first, just as back does.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Subscribe
    public void onPlutoSwitchEvent(PlutoSwitchEvent event) {
        // Events for other request ids are ignored, since this screen always uses -1.
        if (getRequestId() != event.getRequestId()) {
            return;//this request is not pertinent to this activity--leave it alone
        }
        // Marks the login as cancelled, so any login or error reply still in flight is dropped.
        loginCancelled.set(true);
        stopTracking();
        Bundle extras = new Bundle();
        extras.putString("dialog_message", getString(R.string.feature_not_available));
        extras.putString("dialog_title", getString(R.string.error));
        MessageDialogFragment.newInstance(extras, null).show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Analytics
     */
    @Override
    public void onResume() {
        super.onResume();
        // Sets the analytics screen name on every resume, not only the first.
        setScreenTitle(getString(R.string.login_analytics_page));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each failed view gets one message. An edit text shows it as a field error; any other
        // view shows it as a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof RobotoEditText) {

                // A NotEmpty failure takes priority over the collated message. Example: failed
                // rules [Email, NotEmpty] log "Email", then use NotEmpty's message and stop. Rule
                // classes are matched by whether their simple name contains "NotEmpty".
                for (Rule failedRule : error.getFailedRules()) {

                    String simpleClassName = failedRule.getClass().getSimpleName();
                    if (simpleClassName.contains("NotEmpty")) {
                        message = failedRule.getMessage(this);
                        break;
                    } else {
                        Logger.log("Class " + simpleClassName);
                    }
                }

                ((EditText) view).setError(message);

            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Tracking starts here and is stopped by whichever result event ends the attempt.
     */
    @Override
    public void onValidationSucceeded() {
        validationPassed = true;
        startTracking();
        if (isValidated()) {
            submitLogin();
        }
    }

    @Subscribe
    public void onVerificationComplete(VerificationCompleteEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        // Pops the top fragment, such as an account-status screen. With an empty back stack it
        // does nothing.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();

        }
    }
}
