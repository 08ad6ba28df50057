/*
 * Lazily created store that keeps user flags, referral data, bonus amounts and the sign-in screen
 * in a private SharedPreferences file named "user". Most getters read one key and fall back to a
 * DEFAULT_ constant. Each setter writes one key with apply. clear wipes the file, so every stored
 * value reverts to its default. getLocaleLiveData differs from the rest: it fetches the Firebase
 * messaging token on a short-lived background thread and posts it to a LiveData.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

public class UserPreferencesStore implements AppPreferences {

    /**
     * Doubles as the name of the SharedPreferences file opened in the constructor.
     */
    public static final String USER_KEY = "user";
    public static final String ADJUST_EMAIL_KEY = "adjust_email";
    public static final String ADJUST_PHONE_KEY = "adjust_phone";
    public static final String ADJUST_REGISTRATION_KEY = "adjust_registration";
    public static final String ADJUST_PROFILE_KEY = "adjust_profile";
    public static final String ADJUST_SURVEY_CLICK_KEY = "adjust_survey_click";
    public static final String ADJUST_DOLLARS_6_KEY = "adjust_dollars6";
    public static final String ADJUST_DOLLARS_10_KEY = "adjust_dollars10";
    public static final String AUTH_METHOD_KEY = "auth_method";
    public static final String MEMBERSHIP_DAY_NUMBER_KEY = "membership_day_number";
    public static final String REFERRER_ID_KEY = "referrer_id";
    public static final String REFERRAL_TYPE_KEY = "referral_type";
    public static final String REFERRAL_DEEP_LINK_KEY = "referral_deep_link";
    public static final String REFERRAL_BONUS_AMOUNT_KEY = "referral_bonus_amount";
    public static final String ONBOARDING_SHOWN_KEY = "onboarding_shown";
    public static final String PROFILE_SURVEY_SKIPPED_KEY = "profile_survey_skipped";
    public static final String PROFILE_SURVEY_COMPLETED_KEY = "profile_survey_completed";
    public static final String CHECKLIST_COMPLETION_SHOWN_KEY = "checklist_completion_shown";
    public static final String SURVEY_TWO_COMPLETED_KEY = "survey_two_completed";
    public static final String SURVEY_THREE_COMPLETED_KEY = "survey_three_completed";
    /**
     * No getter or setter carries this key's name: isRemindersEnabled reads it and setPushEnabled
     * writes it.
     */
    public static final String AGREEMENT_2020_ACCEPTED_KEY = "2020_agreement_accepted";
    public static final String POST_SIGNUP_MODAL_SHOWN_KEY = "post_signup_modal_shown";
    public static final String CHECKLIST_COMPLETION_TIME_KEY = "checklist_completion_time";
    public static final String TRAY_AUTO_EXPANDED_KEY = "tray_auto_expanded";
    public static final String REGISTRATION_DATE_KEY = "registration_date";
    public static final String VERIFICATION_BONUS_AMOUNT_KEY = "verification_bonus_amount";
    /**
     * Shared fallbacks: absent String, float and long keys read as these, while DEFAULT_STRING and
     * DEFAULT_REGISTRATION_DATE make absent strings null.
     */
    public static final String DEFAULT_ZERO_STRING = "0";
    public static final float DEFAULT_FLOAT = 0f;
    public static final long DEFAULT_LONG = 0L;

    /**
     * Every boolean flag defaults to false, so a flag set to false reads the same as one never
     * written.
     */
    public static final boolean DEFAULT_ADJUST_SURVEY_CLICK = false;

    public static final boolean DEFAULT_PROFILE_SURVEY_SKIPPED = false;

    public static final boolean DEFAULT_ADJUST_EMAIL = false;

    public static final boolean DEFAULT_ADJUST_PROFILE = false;

    public static final boolean DEFAULT_TRAY_AUTO_EXPANDED = false;

    public static final boolean DEFAULT_ADJUST_DOLLARS_6 = false;

    public static final boolean DEFAULT_ADJUST_REGISTRATION = false;

    public static final String DEFAULT_STRING = null;

    public static final boolean DEFAULT_PROFILE_SURVEY_COMPLETED = false;

    public static final String DEFAULT_REGISTRATION_DATE = null;

    /**
     * Reward points read as 50 until setVerificationBonusAmount stores a value.
     */
    public static final int DEFAULT_BONUS_AMOUNT = 50;

    public static final boolean DEFAULT_ADJUST_PHONE = false;

    public static final boolean DEFAULT_SURVEY_THREE_COMPLETED = false;

    public static final boolean DEFAULT_ADJUST_DOLLARS_10 = false;

    public static final boolean DEFAULT_SURVEY_TWO_COMPLETED = false;

    public static final boolean DEFAULT_ONBOARDING_SHOWN = false;

    public static final boolean DEFAULT_CHECKLIST_COMPLETION_SHOWN = false;

    public static final boolean DEFAULT_AGREEMENT_2020_ACCEPTED = false;

    public static final boolean DEFAULT_POST_SIGNUP_MODAL_SHOWN = false;

    /**
     * Set on the first getInstance call and reused afterwards.
     */
    public static UserPreferencesStore instance;

    /**
     * Every getter and setter goes through this one handle to the "user" file.
     */
    public SharedPreferences prefs;

    public UserPreferencesStore() {
        // Needs the application's static appContext to be set already; a null context here throws
        // NullPointerException.
        prefs = InboxDollarsApplication.appContext.getSharedPreferences(USER_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Creates the store on the first call; later calls return the same object, typed as the
     * AppPreferences interface.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferencesStore();
        }

        return instance;
    }

    @Override
    public LiveData<String> getLocaleLiveData() {

        // Starts with no value, so observers hear nothing until the token lookup posts a result.
        MutableLiveData<String> readValueLiveData = new MutableLiveData<>();

        // Each call starts its own thread, and fetchFcmToken quits it once the token request has
        // been issued.
        final HandlerThread handlerThread = new HandlerThread("Handler Thread");
        handlerThread.start();

        final android.os.Handler handler = new android.os.Handler(handlerThread.getLooper());

        Runnable r = () -> fetchFcmToken(readValueLiveData, handlerThread);

        handler.post(r);

        // Returns at once; the value arrives later through postValue.
        return readValueLiveData;
    }

    public static void fetchFcmToken(MutableLiveData<String> readValueLiveData,
                                     HandlerThread handlerThread) {

        InboxDollarsApplication appContext = InboxDollarsApplication.appContext;
        // The listeners are added without an executor, so the Tasks API runs them on the main
        // thread, and quitting the handler thread below does not cut them off.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener((token) -> postTokenOrEmpty(readValueLiveData, token))
                .addOnFailureListener((e) -> postEmptyOnError(readValueLiveData, e));

        // Runs right after the request is issued, not after it completes, so the thread ends while
        // the token may still be pending.
        handlerThread.quit();
    }

    public static void postTokenOrEmpty(
            MutableLiveData<String> readValueLiveData, String token) {

        // A null token is posted as "", so observers always receive a String.
        if (token != null) {
            readValueLiveData.postValue(token);
        } else {
            readValueLiveData.postValue("");
        }
    }

    public static void postEmptyOnError(MutableLiveData<String> readValueLiveData, Exception e) {
        // The exception is dropped; an observer sees "" for a failure just as for a null token.
        readValueLiveData.postValue("");
    }

    @Override
    public boolean isProfileSurveyCompleted() {
        // Written by setProfileSurveyCompleted.
        return prefs.getBoolean(PROFILE_SURVEY_COMPLETED_KEY, DEFAULT_PROFILE_SURVEY_COMPLETED);
    }

    @Override
    public boolean isAdjustEmail() {
        // Written by setAdjustEmail.
        return prefs.getBoolean(ADJUST_EMAIL_KEY, DEFAULT_ADJUST_EMAIL);
    }

    @Override
    public boolean isProfileSurveySkipped() {
        // Written by setProfileSurveySkipped.
        return prefs.getBoolean(PROFILE_SURVEY_SKIPPED_KEY, DEFAULT_PROFILE_SURVEY_SKIPPED);
    }

    @Override
    public boolean isAdjustDollars6() {
        // Written by setAdjustDollars6.
        return prefs.getBoolean(ADJUST_DOLLARS_6_KEY, DEFAULT_ADJUST_DOLLARS_6);
    }

    @Override
    public boolean isAdjustProfile() {
        // Written by setAdjustProfile.
        return prefs.getBoolean(ADJUST_PROFILE_KEY, DEFAULT_ADJUST_PROFILE);
    }

    @Override
    public boolean isTrayAutoExpanded() {
        // Written by setTrayAutoExpanded.
        return prefs.getBoolean(TRAY_AUTO_EXPANDED_KEY, DEFAULT_TRAY_AUTO_EXPANDED);
    }

    @Override
    public boolean isSurveyTwoCompleted() {
        // Written by setSurveyTwoCompleted.
        return prefs.getBoolean(SURVEY_TWO_COMPLETED_KEY, DEFAULT_SURVEY_TWO_COMPLETED);
    }

    @Override
    public boolean isChecklistCompletionShown() {
        // Written by setChecklistCompletionShown.
        return prefs.getBoolean(CHECKLIST_COMPLETION_SHOWN_KEY, DEFAULT_CHECKLIST_COMPLETION_SHOWN);
    }

    @Override
    public boolean isSurveyThreeCompleted() {
        // Written by setSurveyThreeCompleted.
        return prefs.getBoolean(SURVEY_THREE_COMPLETED_KEY, DEFAULT_SURVEY_THREE_COMPLETED);
    }

    @Override
    public boolean isAdjustSurveyClick() {
        // Written by setAdjustSurveyClick.
        return prefs.getBoolean(ADJUST_SURVEY_CLICK_KEY, DEFAULT_ADJUST_SURVEY_CLICK);
    }

    @Override
    public boolean isAdjustPhone() {
        // Written by setAdjustPhone.
        return prefs.getBoolean(ADJUST_PHONE_KEY, DEFAULT_ADJUST_PHONE);
    }

    @Override
    public boolean isAdjustRegistration() {
        // Written by setAdjustRegistration.
        return prefs.getBoolean(ADJUST_REGISTRATION_KEY, DEFAULT_ADJUST_REGISTRATION);
    }

    @Override
    public boolean isRemindersEnabled() {
        // Reads the key written by setPushEnabled, so setPushEnabled(true) makes this return true.
        return prefs.getBoolean(AGREEMENT_2020_ACCEPTED_KEY, DEFAULT_AGREEMENT_2020_ACCEPTED);
    }

    @Override
    public boolean isOnboardingShown() {
        // Written by setOnboardingShown.
        return prefs.getBoolean(ONBOARDING_SHOWN_KEY, DEFAULT_ONBOARDING_SHOWN);
    }

    @Override
    public boolean isPostSignupModalShown() {
        // Written by setPostSignupModalShown.
        return prefs.getBoolean(POST_SIGNUP_MODAL_SHOWN_KEY, DEFAULT_POST_SIGNUP_MODAL_SHOWN);
    }

    @Override
    public boolean isAdjustDollars10() {
        // Written by setAdjustDollars10.
        return prefs.getBoolean(ADJUST_DOLLARS_10_KEY, DEFAULT_ADJUST_DOLLARS_10);
    }

    @Override
    public void clear() {
        // Removes every key in the "user" file. Afterwards getVerificationBonusAmount reads 50
        // again, getMembershipDayNumber reads "0" and getAuthMethod reads SIGNUP.
        prefs.edit()
                .clear()
                .apply();
    }

    @Override
    public String getRegistrationDate() {
        // Written by setRegistrationDate. Null when unset.
        return prefs.getString(REGISTRATION_DATE_KEY, DEFAULT_REGISTRATION_DATE);
    }

    @Override
    public float getReferralBonusAmount() {
        // Written by setReferralBonusAmount. 0 when unset.
        return prefs.getFloat(REFERRAL_BONUS_AMOUNT_KEY, DEFAULT_FLOAT);
    }

    @Override
    public String getReferrerId() {
        // Written by setReferrerId. Null when unset.
        return prefs.getString(REFERRER_ID_KEY, DEFAULT_STRING);
    }

    @Override
    public long getChecklistCompletionTime() {
        // Written by setChecklistCompletionTime. 0 when unset.
        return prefs.getLong(CHECKLIST_COMPLETION_TIME_KEY, DEFAULT_LONG);
    }

    @Override
    public AuthScreen getAuthMethod() {
        // SIGNUP is both the fallback when the key is absent and the result when the stored text
        // names no AuthScreen constant.
        AuthScreen localTheme = AuthScreen.SIGNUP;

        String localThemeStr = prefs.getString(AUTH_METHOD_KEY, localTheme.name());

        try {
            // valueOf needs the exact constant name, as written by setAuthMethod. Stored text that
            // matches no constant throws IllegalArgumentException, which is swallowed, leaving
            // SIGNUP.
            localTheme = AuthScreen.valueOf(localThemeStr);
        } catch (IllegalArgumentException e) {
        }

        return localTheme;
    }

    @Override
    public String getMembershipDayNumber() {
        // Written by setMembershipDayNumber. Returns "0" when unset, not null.
        return prefs.getString(MEMBERSHIP_DAY_NUMBER_KEY, DEFAULT_ZERO_STRING);
    }

    @Override
    public String getReferralType() {
        // Written by setReferralType. Null when unset.
        return prefs.getString(REFERRAL_TYPE_KEY, DEFAULT_STRING);
    }

    @Override
    public int getVerificationBonusAmount() {
        // Written by setVerificationBonusAmount.
        return prefs.getInt(VERIFICATION_BONUS_AMOUNT_KEY, DEFAULT_BONUS_AMOUNT);
    }

    @Override
    public String getReferralDeepLink() {
        // Written by setReferralDeepLink. Null when unset.
        return prefs.getString(REFERRAL_DEEP_LINK_KEY, DEFAULT_STRING);
    }

    @Override
    public void setTrayAutoExpanded(boolean isEnabled) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called next already sees the new value.
        prefs.edit().putBoolean(TRAY_AUTO_EXPANDED_KEY, isEnabled).apply();
    }

    @Override
    public void setAdjustPhone(boolean isEnabled) {
        prefs.edit().putBoolean(ADJUST_PHONE_KEY, isEnabled).apply();
    }

    @Override
    public void setReferralType(String referralType) {
        // Passing null removes the key, as putString(key, null) does, so getReferralType returns
        // null again.
        prefs.edit().putString(REFERRAL_TYPE_KEY, referralType).apply();
    }

    @Override
    public void setProfileSurveySkipped(boolean enabled) {
        prefs.edit().putBoolean(PROFILE_SURVEY_SKIPPED_KEY, enabled).apply();
    }

    @Override
    public void setSurveyTwoCompleted(boolean enabled) {
        prefs.edit().putBoolean(SURVEY_TWO_COMPLETED_KEY, enabled).apply();
    }

    @Override
    public void setRegistrationDate(String registrationDate) {
        // A null date removes the key; getRegistrationDate then returns its null default.
        prefs.edit().putString(REGISTRATION_DATE_KEY, registrationDate).apply();
    }

    @Override
    public void setAdjustDollars10(boolean enabled) {
        prefs.edit().putBoolean(ADJUST_DOLLARS_10_KEY, enabled).apply();
    }

    @Override
    public void setReferrerId(String referrerId) {
        prefs.edit().putString(REFERRER_ID_KEY, referrerId).apply();
    }

    @Override
    public void setSurveyThreeCompleted(boolean flag) {
        prefs.edit().putBoolean(SURVEY_THREE_COMPLETED_KEY, flag).apply();
    }

    @Override
    public void setAdjustProfile(boolean enabled) {
        prefs.edit().putBoolean(ADJUST_PROFILE_KEY, enabled).apply();
    }

    @Override
    public void setOnboardingShown(boolean flag) {
        // Read back by isOnboardingShown; clear resets it to false along with every other flag.
        prefs.edit().putBoolean(ONBOARDING_SHOWN_KEY, flag).apply();
    }

    @Override
    public void setAdjustDollars6(boolean enabled) {
        prefs.edit().putBoolean(ADJUST_DOLLARS_6_KEY, enabled).apply();
    }

    @Override
    public void setAdjustSurveyClick(boolean flag) {
        prefs.edit().putBoolean(ADJUST_SURVEY_CLICK_KEY, flag).apply();
    }

    @Override
    public void setChecklistCompletionTime(long timestamp) {
        // A stored 0 cannot be told apart from an unset time, since 0 is also the default.
        prefs.edit().putLong(CHECKLIST_COMPLETION_TIME_KEY, timestamp).apply();
    }

    @Override
    public void setReferralDeepLink(String referralDeepLink) {
        // null removes the key, restoring the null default of getReferralDeepLink.
        prefs.edit().putString(REFERRAL_DEEP_LINK_KEY, referralDeepLink).apply();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // setPushEnabled(false) and an unset key both read back as false through
        // isRemindersEnabled.
        prefs.edit().putBoolean(AGREEMENT_2020_ACCEPTED_KEY, enabled).apply();
    }

    @Override
    public void setAdjustEmail(boolean enabled) {
        prefs.edit().putBoolean(ADJUST_EMAIL_KEY, enabled).apply();
    }

    @Override
    public void setVerificationBonusAmount(int amount) {
        // Storing 50 cannot be told apart from never storing a value, since 50 is the default.
        prefs.edit().putInt(VERIFICATION_BONUS_AMOUNT_KEY, amount).apply();
    }

    @Override
    public void setMembershipDayNumber(String membershipDayNumber) {
        // null removes the key, so getMembershipDayNumber goes back to "0", not null.
        prefs.edit().putString(MEMBERSHIP_DAY_NUMBER_KEY, membershipDayNumber).apply();
    }

    @Override
    public void setChecklistCompletionShown(boolean enabled) {
        prefs.edit().putBoolean(CHECKLIST_COMPLETION_SHOWN_KEY, enabled).apply();
    }

    @Override
    public void setAuthMethod(AuthScreen screenName) {
        // Stores the enum constant's name for getAuthMethod to parse; a null screenName throws
        // NullPointerException before anything is written.
        prefs.edit().putString(AUTH_METHOD_KEY, screenName.name()).apply();
    }

    @Override
    public void setProfileSurveyCompleted(boolean enabled) {
        prefs.edit().putBoolean(PROFILE_SURVEY_COMPLETED_KEY, enabled).apply();
    }

    @Override
    public void setAdjustRegistration(boolean enabled) {
        prefs.edit().putBoolean(ADJUST_REGISTRATION_KEY, enabled).apply();
    }

    @Override
    public void setPostSignupModalShown(boolean enabled) {
        prefs.edit().putBoolean(POST_SIGNUP_MODAL_SHOWN_KEY, enabled).apply();
    }

    @Override
    public void setReferralBonusAmount(float amount) {
        // Stored as a float, so an amount such as 0.1 comes back as the nearest float value.
        prefs.edit().putFloat(REFERRAL_BONUS_AMOUNT_KEY, amount).apply();
    }
}
