/*
 * Runs the email sign-up form: it fills the email from social login data, makes the terms and
 * privacy phrases in the legal text open web pages, validates the fields with Saripaar and posts
 * the submission to a sign-up service on a Handler. The fragment then reacts to Otto bus events. A
 * successful SignUpEvent stores credentials and preferences and requests split tests, and the
 * SplitTestsEvent that follows opens the main screen, while failures show a message dialog. The
 * cancelled flag, set by onUnavailable and reset on each submit, makes the result handlers ignore
 * late responses. validationPassed lets an InstallTrackerEvent submit a validated form whose
 * runnable has not yet run.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;

import com.heapanalytics.android.internal.HeapInternal;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Login;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.networking.events.InstallTrackerEvent;
import com.lanletix.android.inboxdollars.networking.events.SignUpErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.SignUpEvent;
import com.lanletix.android.inboxdollars.networking.events.SplitTestsEvent;
import com.lanletix.android.inboxdollars.networking.events.VerificationCompleteEvent;
import com.lanletix.android.inboxdollars.networking.models.SocialUserData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccountStore;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AnalyticsTracker;
import unnamed.AuthScreen;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.ClickableSpanMovementMethod;
import unnamed.FcmTokenManager;
import unnamed.FirstSignupEvent;
import unnamed.FraudDetector;
import unnamed.Logger;
import unnamed.MemberIdEvent;
import unnamed.MessageDialogFragment;
import unnamed.OtpHyphenTextWatcher;
import unnamed.PasswordValidator;
import unnamed.PreferencesHelper;
import unnamed.ProgressDialogManager;
import unnamed.ProviderModule;
import unnamed.SplitTestManager;
import unnamed.ViewModelRegistry;

/**
 * Implements Saripaar's ValidationListener, so validator.validate() reports back through
 * onValidationSucceeded or onValidationFailed; the annotations on the three edit-text fields are
 * the rules it checks.
 */
public class SignUpFragment extends BaseFragment implements Validator.ValidationListener {
    public static final String TAG = SignUpFragment.class.getSimpleName();
    /**
     * Argument key read in setupViews; when true, the social email is not copied into the email
     * field.
     */
    public static final String ARG_IS_NATIVE = "isNative";
    /**
     * Set by onUnavailable and cleared at the start of each SignUpRunnable run; the SignUpEvent
     * and SignUpErrorEvent handlers return early while it is set.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public Validator validator;
    @Bind(R.id.et_email_address)
    @Email
    @NotEmpty
    RobotoEditText mEtEmailAddress;
    @Bind(R.id.et_password)
    @NotEmpty
    @Password(min = 0, message = "Password must be at least six characters long.")
    RobotoEditText mEtPassword;
    @Bind(R.id.et_confirm_password)
    @NotEmpty
    @ConfirmPassword
    RobotoEditText mEtConfPass;
    @Bind(R.id.btn_sign_me_up)
    Button mBtnSignMeUp;
    @Bind(R.id.tv_signup_legal)
    TextView mTvSignupLegal;
    public String userId;
    public TextWatcher textWatcher;
    public Login login;
    /**
     * True from a successful validation until SignUpRunnable starts, and during that window an
     * InstallTrackerEvent also triggers a submit.
     */
    public boolean validationPassed = false;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the fragment, and submitSignUp posts SignUpRunnable there.
     */
    public Handler handler = new Handler();
    public boolean signUpInProgress = false;
    /**
     * Registered on the bus in onCreate and unregistered in onDestroy; it reaches the fragment
     * only through a weak reference.
     */
    public VerificationHandler verificationHandler = new VerificationHandler(this);

    /**
     * Create new instance of the fragment.
     *
     * @return Signup fragment
     */
    public static SignUpFragment newInstance(Bundle bundle) {
        // The bundle becomes the fragment's arguments, where setupViews looks for ARG_IS_NATIVE; a
        // null bundle leaves isNative false.
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setArguments(bundle);
        return signUpFragment;
    }

    @Override
    public int getNavigationType() {
        // This -1 is also passed as the first argument of the sign-up service call in
        // SignUpRunnable.
        return -1;
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    /**
     * Sets fragment's view.
     *
     * @return layout resource
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public String getActionBarTitle() {
        return InboxDollarsApplication.appContext.getString(R.string.sign_up);
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    private View.OnClickListener createSubmitClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to Heap analytics before the click is handled.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                Bundle params = new Bundle();
                switch (v.getId()) {
                    // Only the sign-up button acts: it logs a tap event and starts validation,
                    // whose outcome arrives in onValidationSucceeded or onValidationFailed.
                    case R.id.btn_sign_me_up:
                        InboxDollarsApplication.appContext.logEventWithParams("sign_up", new Pair<>("action", "tap"));
                        validator.validate();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private AdapterView.OnItemSelectedListener createItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                HeapInternal.capture_android_widget_AdapterView_OnItemSelectedListener_onItemSelected(view);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.signup_form_analytics_page);
    }

    @Override
    public void setupViews() {
        // The validator must exist before the button listener is attached at the end of this
        // method, because that listener calls validate().
        textWatcher = new OtpHyphenTextWatcher();
        validator = new Validator(this);
        validator.setValidationListener(this);

        boolean isNative = false;
        Bundle bundle = this.getArguments();
        // Missing arguments leave isNative false, which allows the social email prefill below.
        if (null != bundle) {
            isNative = bundle.getBoolean(ARG_IS_NATIVE, false);
        }
        SocialUserData socialUserData = SocialUserData.getInstance();
        // A missing social user is only logged, and the email field is then left as the layout set
        // it. The prefill happens only for a non-native sign-up whose social user has an email.
        if (null == socialUserData.getSocialUser()) {
            Logger.e("Social User Data is NULL");
        } else if (!isNative && socialUserData.getSocialUser().hasEmail()) {
            HeapInternal.suppress_android_widget_TextView_setText(mEtEmailAddress, socialUserData.getSocialUser().getEmail());
        }

        String signupLegal = this.getString(R.string.signup_legal);
        SpannableString formattedLegalSignupText = new SpannableString(signupLegal);
        String appName = getString(R.string.app_name_reg);
        // indexOf finds only the first occurrence, and -1 means the name is absent, so no bold
        // span is added. The end index is exclusive: a 10-character name found at 5 is bolded over
        // 5 to 15.
        int spanIndexStart = signupLegal.indexOf(appName);
        if (-1 < spanIndexStart) {
            int spanIndexEnd = spanIndexStart + appName.length();
            formattedLegalSignupText.setSpan(new StyleSpan(Typeface.BOLD), spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Set Terms and Conditions span
        String termsAmpConditions = this.getString(R.string.terms_amp_conditions);
        // spanIndexStart is reused for each phrase's search.
        spanIndexStart = signupLegal.indexOf(termsAmpConditions);
        if (-1 < spanIndexStart) {
            // Tapping the phrase opens the terms URL in a WebViewFragment through the navigator
            // and logs a terms screen view.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
                    Bundle params = new Bundle();
                    params.putString("url", AppConfig.termsOfUseUrl());
                    params.putString("title_for_action_bar", SignUpFragment.this.getString(R.string.terms_amp_conditions));
                    BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(params), false, true, true);
                    InboxDollarsApplication inboxDollarsApplication = InboxDollarsApplication.appContext;
                    inboxDollarsApplication.logScreenView(inboxDollarsApplication.getString(R.string.terms_analytics_page));
                }
            };
            // Three spans cover the same range, the click target, an underline and pink text, so
            // the phrase looks and acts like a link; an 18-character phrase at index 40 spans 40
            // to 58.
            int spanIndexEnd = spanIndexStart + termsAmpConditions.length();
            formattedLegalSignupText.setSpan(clickableSpan, spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            formattedLegalSignupText.setSpan(new UnderlineSpan(), spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            formattedLegalSignupText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Set Privacy Policy span
        String privacyPolicy = this.getString(R.string.privacy_policy);
        // Same pattern as the terms block, with the privacy URL, title and analytics page.
        spanIndexStart = signupLegal.indexOf(privacyPolicy);
        if (-1 < spanIndexStart) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
                    Bundle params = new Bundle();
                    params.putString("url", AppConfig.privacyPolicyUrl());
                    params.putString("title_for_action_bar", SignUpFragment.this.getString(R.string.privacy_policy));
                    BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(params), false, true, true);
                    InboxDollarsApplication inboxDollarsApplication = InboxDollarsApplication.appContext;
                    inboxDollarsApplication.logScreenView(inboxDollarsApplication.getString(R.string.privacy_analytics_page));
                }
            };
            int spanIndexEnd = spanIndexStart + privacyPolicy.length();
            formattedLegalSignupText.setSpan(clickableSpan, spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            formattedLegalSignupText.setSpan(new UnderlineSpan(), spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            formattedLegalSignupText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), spanIndexStart, spanIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // ClickableSpans receive taps only when the TextView has a movement method. With click and
        // long-click turned off on the TextView itself, the spans are the only tap targets.
        mTvSignupLegal.setMovementMethod(new ClickableSpanMovementMethod());
        mTvSignupLegal.setClickable(false);
        mTvSignupLegal.setLongClickable(false);
        HeapInternal.suppress_android_widget_TextView_setText(mTvSignupLegal, formattedLegalSignupText);
        mBtnSignMeUp.setOnClickListener(createSubmitClickListener());

        // Attached last, this watcher controls the sign-up button's enabled state on every
        // password edit.
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(mEtPassword, createPasswordWatcher());
    }

    @Override
    public void onPostCreate() {
    }


    /**
     * Called from onDataLoadedEvent for a successful Login. It stores the current field text and
     * the login's tokens, records preferences, posts first-signup and member-id events, registers
     * the FCM token and tracks the sign-up, then requests split tests. Progress stays visible
     * until onSplitTestsEvent hides it.
     */
    public void onSignUpSucceeded(Login login, BaseActivity activity) {
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        accountStore.saveCredentials(
                mEtEmailAddress.getText().toString(),
                mEtPassword.getText().toString(),
                login.getSession(), login.getRenew(), login.getExpires(), login.getObfuscatedMemberId());
        accountStore.setSession(login.getSession());
        accountStore.setRenewToken(login.getRenew());
        accountStore.setLastSyncTime(login.getExpires());

        activity.logIntPairEvent(R.string.sign_up, R.string.success);
        SharedPreferences preferences = getSharedPrefs();
        SharedPreferences.Editor editor = preferences.edit();

        // Assigns the login's member id to both the userId field and the local used below.
        String userId = this.userId = login.getObfuscatedMemberId();
        // The beacon monitor is skipped only when the OS release string is exactly 4.4.2.
        if (!Build.VERSION.RELEASE.equals("4.4.2")) {
            M2MBeaconMonitor.setPublisherUserId(userId);
        }

        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously.
        editor.putBoolean("first_app_login", false);
        editor.putBoolean("is_user_signed", true);
        editor.putString("currentUserEmail", mEtEmailAddress.getText().toString());
        editor.apply();
        PreferencesHelper.addLoggedInUser(preferences, mEtEmailAddress.getText().toString());

        // The default of true applies when the key is absent, so FirstSignupEvent is posted
        // whenever the stored value is true or missing.
        boolean appFirstSignedUp = preferences.getBoolean("appFirstSignup", true);
        if (appFirstSignedUp) {
            preferences.edit().putBoolean("appFirstSignup", true).apply();
            BusProvider.getBus().post(new FirstSignupEvent());
        }
        InboxDollarsApplication inboxDollarsApplicationInstance = InboxDollarsApplication.appContext;
        BusProvider.getBus().post(new MemberIdEvent(inboxDollarsApplicationInstance, userId));
        new FcmTokenManager(activity, login.getSession()).register();

        ProviderModule.providePrimaryService().trackSignUp(activity, login.getSession());
        // The split tests' answer (onSplitTestsEvent) goes on to the main screen.
        activity.requestSplitTests();

    }

    /**
     * Opens the main screen and finishes the given activity.
     *
     * @param activity current activity
     */
    public void navigateToMain(BaseActivity activity) {
        // The notification-launch extra is carried over to MainActivity only when the current
        // activity's intent had that key.
        Intent intent = new Intent(activity, MainActivity.class);
        // Restore initialize_from_notifications.
        if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().containsKey("initialized_from_notifications")) {
            intent.putExtra("initialized_from_notifications", true);
        }

        // Written before startActivity, so this flag and the referral path are already in the
        // in-memory preferences when MainActivity starts.
        getSharedPrefs().edit().putBoolean("initialized_from_signup", true).apply();
        // Set uri path.
        String uriPath = ViewModelRegistry.get(AppPreferences.class).getReferralDeepLink();
        // TextUtils.isEmpty covers both null and empty, and either case writes nothing.
        if (!TextUtils.isEmpty(uriPath)) {
            getSharedPrefs().edit()
                    .putString("uri_path", uriPath)
                    .putBoolean("is_new_intent_check", true)
                    .apply();
        }

        AnalyticsTracker.instance.logEvent2(requireActivity().getApplicationContext(), "register");

        // CLEAR_TOP with NEW_TASK, plus finishing this activity, removes the sign-up screen from
        // the task so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        activity.finish();
    }

    public TextWatcher createPasswordWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field clears any error instead of showing strength. The button is
                // enabled only from 8 characters up: 7 keeps it disabled and 8 enables it.
                if (charSequence.length() != 0) {
                    PasswordValidator.showStrength(getActivity(), mEtPassword, charSequence);
                } else {
                    mEtPassword.setError(null);
                }
                mBtnSignMeUp.setEnabled(charSequence.length() >= 8);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    /**
     * Read by onValidationSucceeded and onInstallTrackerEvent to decide whether to submit.
     */
    public boolean isValidationPassed() {
        return validationPassed;
    }

    public void submitSignUp() {
        // Posting instead of running inline makes the runnable execute on the handler's looper
        // after the current callback returns; each call posts a new runnable.
        handler.post(new SignUpRunnable());
    }

    @Override
    public void onUnavailable() {
        // Setting cancelled before hiding progress makes later sign-up result and error events
        // return without showing anything, until the next SignUpRunnable clears it.
        cancelled.set(true);
        this.hideProgress();
        ProgressDialogManager.getInstance().showProgress(getActivity(), R.string.feature_not_available, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any exception from registering is caught and ignored.
            BusProvider.getBus().register(this.verificationHandler);
        } catch (Exception e) {
        }
    }

    /**
     * Event bus consumer that receives the sign up event. Completes the sign up if it was
     * successful, otherwise shows an error dialog.
     *
     * @param signUpEvent event instance
     */
    @Subscribe
    public void onDataLoadedEvent(SignUpEvent signUpEvent) {
        // login is stored before the cancel and activity checks, so it holds the latest response
        // even when that response is ignored.
        this.login = signUpEvent.getData();
        final BaseActivity activity = (BaseActivity) this.getActivity();
        if (cancelled.get() || activity == null) {
            return;
        }

        // A failed Login hides progress, logs the failure, drops the stored session and shows its
        // error message; a null Login shows the dialog with no arguments.
        if (this.login != null) {
            if (this.login.isSuccess()) {
                this.onSignUpSucceeded(this.login, activity);
            } else {
                this.hideProgress();
                activity.logIntPairEvent(R.string.sign_up, R.string.failure);
                this.getSharedPrefs().edit().remove("session").apply();
                Bundle bundle = new Bundle();
                bundle.putString("dialog_message", this.login.getErrorMessage());
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(bundle, null);
                messageDialogFragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
        } else {
            this.hideProgress();
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(null, null);
            messageDialogFragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the handler registered in onCreate.
        if (this.verificationHandler != null) {
            BusProvider.getBus().unregister(this.verificationHandler);
        }
    }

    @Subscribe
    public void onErrorEvent(SignUpErrorEvent event) {
        if (cancelled.get()) {
            return;
        }
        this.hideProgress();
        Bundle bundle = null;
        Login signUpEventData = event.getData();
        // Only a non-empty error message reaches the dialog; otherwise the dialog gets a null
        // bundle, as for a null Login.
        if (null != signUpEventData && signUpEventData.getErrorMessage() != null && !signUpEventData.getErrorMessage().isEmpty()) {
            bundle = new Bundle();
            bundle.putString("dialog_message", event.getData().getErrorMessage());
        }
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(bundle, null);
        messageDialogFragment.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);

    }

    @Subscribe
    public void onInstallTrackerEvent(InstallTrackerEvent event) {
        // Submits only while validationPassed is true, that is, after onValidationSucceeded and
        // before SignUpRunnable clears it.
        if (isValidationPassed()) {
            this.submitSignUp();
        }
    }

    @Subscribe
    public void onSplitTestsEvent(SplitTestsEvent splitTestsEvent) {
        // Hides the progress shown since onValidationSucceeded, whichever branch follows.
        this.hideProgress();

        SplitTest splitTest = splitTestsEvent.getSplitTest();
        BaseActivity activity = (BaseActivity) this.getActivity();

        // The split test is saved and applied and the auth method and push flag are set before
        // navigation runs; a null split test shows the default error dialog and leaves the user on
        // this screen.
        if (null != splitTest) {
            SplitTestManager.saveSplitTest(splitTest);
            SplitTestManager.applySplitTest(activity, splitTest);

            AppPreferences prefs = ViewModelRegistry.get(AppPreferences.class);
            prefs.setAuthMethod(AuthScreen.SIGNUP);
            prefs.setPushEnabled(true);

            this.navigateToMain(activity);
        } else {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(null, null);
            messageDialogFragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Validator.ValidationListener implementation.
     *
     * @param errors validation errors
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error belongs to one view. For edit texts, a failed rule whose class simple name
        // contains NotEmpty replaces the collated message with its own, so a field that fails both
        // NotEmpty and Email shows only the NotEmpty text.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof RobotoEditText) {
                for (Rule rule : error.getFailedRules()) {
                    String clName = rule.getClass().getSimpleName();
                    if (clName.contains("NotEmpty")) {
                        message = rule.getMessage(getActivity());
                        break;
                    } else {
                        Logger.debug("Class " + clName);
                    }
                }
                ((EditText) view).setError(message);
            } else {
                // Errors on any other kind of view are shown as a long toast.
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Validator.ValidationListener implementation.
     */
    @Override
    public void onValidationSucceeded() {
        // validationPassed is set just before the check below, so that check is always true and
        // each successful validation posts one SignUpRunnable.
        this.validationPassed = true;
        this.showProgress();
        if (isValidationPassed()) {
            this.submitSignUp();
        }
    }

    /**
     * Subscribes to the bus on the fragment's behalf while holding it through a WeakReference, so
     * this registration alone does not keep the fragment reachable.
     */
    public static class VerificationHandler {
        public WeakReference<SignUpFragment> fragmentRef;

        public VerificationHandler(SignUpFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Subscribe
        public void onVerificationComplete(VerificationCompleteEvent event) {
            // Pops one entry only while more than one exists, so the bottom entry is never popped;
            // nothing happens once the fragment is collected or detached.
            final SignUpFragment signUpFragment = this.fragmentRef.get();
            if (null != signUpFragment && null != signUpFragment.getActivity()) {
                FragmentActivity activity = signUpFragment.getActivity();
                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    int backStackSize = fm.getBackStackEntryCount();
                    if (1 < backStackSize) {
                        fm.popBackStack();
                    }
                }
            }
        }
    }

    /**
     * As an inner class, the runnable reads the fragment's fields and views directly.
     */
    public class SignUpRunnable implements Runnable {
        public static final int MAX_ATTEMPTS = 3;
        public int attemptCount = 0;

        @Override
        public void run() {
            signUpInProgress = false;
            // An absent install token is sent as an empty string.
            String installToken = getSharedPrefs().getString("PREF_KEY_INSTALL_TOKEN", "");

            attemptCount++;
            // Clearing both flags before submitting stops InstallTrackerEvent from submitting
            // again and lets the result handlers process responses to this attempt.
            validationPassed = false;
            cancelled.set(false);
            // A password longer than 12 characters, such as 13, gets an error dialog and hidden
            // progress without any call to the service.
            if (mEtPassword.getText().toString().length() > 12) {
                Bundle params = new Bundle();
                params.putString("dialog_message", getString(R.string.password_too_long_server_error));
                MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(params, null);
                dialogFragment.show(getChildFragmentManager(), MessageDialogFragment.TAG);
                hideProgress();
            } else {
                AppPreferences prefs = ViewModelRegistry.get(AppPreferences.class);
                // The blackbox from the fraud detector is sent with the form fields, the install
                // token and the referrer id and type.
                String blackbox = FraudDetector.getInstance().fetchBlackbox();
                ProviderModule.provideSecondaryService().signUp(
                        getNavigationType(), (BaseActivity)getActivity(),
                        mEtEmailAddress.getText().toString(),
                        mEtPassword.getText().toString(),
                        mEtConfPass.getText().toString(),
                        null, null, installToken, prefs.getReferrerId(), prefs.getReferralType(), blackbox
                );
            }
        }
    }
}
