/*
 * Declares the read and write contract for persisted per-user app state: onboarding, survey and
 * checklist progress, referral and bonus details, the chosen auth screen and several tracking
 * flags. Most values come as a getter and setter pair, so a caller writes with the setter and
 * later reads the same value back through the getter. isRemindersEnabled has no setter here, and
 * the locale is exposed only as an observable. Implementations must also satisfy Clearable, which
 * this interface extends.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface AppPreferences extends Clearable {

    String getMembershipDayNumber();
    void setAdjustSurveyClick(boolean shown);
    String getReferrerId();
    /**
     * The referral bonus is a float while the verification bonus is an int, so moving an amount
     * between them needs an explicit conversion.
     */
    float getReferralBonusAmount();
    boolean isAdjustSurveyClick();
    AuthScreen getAuthMethod();
    String getRegistrationDate();
    void setPostSignupModalShown(boolean enabled);
    boolean isChecklistCompletionShown();
    void setPushEnabled(boolean enabled);
    void setReferralDeepLink(String referralDeepLink);
    void setTrayAutoExpanded(boolean enabled);
    long getChecklistCompletionTime();
    void setReferrerId(String referrerId);
    boolean isAdjustEmail();
    void setProfileSurveySkipped(boolean enabled);
    boolean isAdjustRegistration();
    String getReferralType();
    void setOnboardingShown(boolean enabled);
    boolean isAdjustProfile();
    void setAdjustEmail(boolean enabled);
    void setSurveyThreeCompleted(boolean completed);
    void setReferralType(String referralType);
    void setVerificationBonusAmount(int amount);
    void setMembershipDayNumber(String membershipDayNumber);
    void setAuthMethod(AuthScreen mode);
    boolean isTrayAutoExpanded();
    boolean isSurveyTwoCompleted();
    void setAdjustDollars10(boolean enabled);
    void setReferralBonusAmount(float amount);
    boolean isProfileSurveyCompleted();
    boolean isPostSignupModalShown();
    void setChecklistCompletionShown(boolean enabled);
    int getVerificationBonusAmount();
    void setAdjustProfile(boolean enabled);
    void setChecklistCompletionTime(long timestamp);
    void setSurveyTwoCompleted(boolean enabled);
    boolean isAdjustDollars10();
    void setAdjustDollars6(boolean enabled);
    String getReferralDeepLink();
    boolean isOnboardingShown();
    boolean isAdjustPhone();
    /**
     * The locale is returned as LiveData rather than a plain value, so callers observe it with a
     * lifecycle owner instead of reading it once.
     */
    LiveData<String> getLocaleLiveData();
    void setProfileSurveyCompleted(boolean enabled);
    void setAdjustPhone(boolean enabled);
    boolean isProfileSurveySkipped();
    void setRegistrationDate(String registrationDate);
    boolean isAdjustDollars6();
    void setAdjustRegistration(boolean shown);
    boolean isRemindersEnabled();
    boolean isSurveyThreeCompleted();
}
