/*
 * Presents the intro tutorial pager with sign-up and sign-in buttons and routes the member onward.
 * onCreate binds the views and may show a session-expired dialog. It builds the pager from
 * first_app_login, using small buttons with a page indicator for a first login and big buttons
 * otherwise. When an account exists, onCreate either shows an error passed in ERROR_MESSAGE or, if
 * a session is stored, goes straight to the main screen. Page changes switch button sizes and
 * report each newly shown page title through trackScreen.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.AccountStore;
import unnamed.FcmTokenManager;
import unnamed.Logger;
import unnamed.LoginPagerAdapter;
import unnamed.MessageDialogFragment;
import unnamed.TutorialFragment;
import unnamed.ViewModelRegistry;

public class StartActivity extends BaseActivity {
    public static final String MEMBER_ID_KEY = "obfuscated_member_id";
    @Bind(R.id.pagerIntroScreen)
    ViewPager mPager;
    @Bind(R.id.pagerIndicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.start_btn_sign_up_big)
    RobotoButton mSignUpBtnBig;
    @Bind(R.id.start_btn_sign_in_big)
    RobotoButton mSignInBtnBig;
    @Bind(R.id.start_btn_sign_up)
    RobotoButton mSignUpBtnSmall;
    @Bind(R.id.start_btn_sign_in)
    RobotoButton mSignInBtnSmall;

    /**
     * Contains adapter for pager fragments
     */
    public LoginPagerAdapter pagerAdapter;
    /**
     * Position of the last tracked pager screen
     */
    public int currentPosition = -1;

    //region OverRide

    @Override
    public int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public void navigateBack() {

    }

    //endregion

    //region Activity lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Any exception from hiding the action bar, including a null bar, is ignored so that setup
        // continues.
        try {
            getSupportActionBar().hide();
        } catch (Exception ex) {
        }
        showSessionExpiredIfNeeded();
        SharedPreferences appPreferences = getAppPreferences();
        // Defaults to true when absent, so a fresh install counts as a first login.
        // SharedSignInActivity writes false after an account is chosen.
        boolean isFirstLogin = appPreferences.getBoolean("first_app_login", true);
        pagerAdapter = new LoginPagerAdapter(this, isFirstLogin);
        mPager.setAdapter(pagerAdapter);
        // The page transformer fades pages and the big buttons together; see
        // createPageTransformer.
        mPager.setPageTransformer(false, createPageTransformer());
        if (isFirstLogin) {
            setupIndicator();
            showSmallButtons();
        } else {
            showBigButtons();
        }
        // Each button gets its own listener instance, but every listener dispatches on the tapped
        // view's id.
        mSignUpBtnBig.setOnClickListener(createButtonClickListener());
        mSignInBtnBig.setOnClickListener(createButtonClickListener());
        mSignUpBtnSmall.setOnClickListener(createButtonClickListener());
        mSignInBtnSmall.setOnClickListener(createButtonClickListener());
        if (getAccount() != null) {
            // This block runs only when an account exists and either first_app_installation is
            // false or a session2 value is present. For a first login it repeats the indicator
            // setup. Otherwise it jumps to the last page and pads the indicator 205 pixels from
            // the top.
            if (!appPreferences.getBoolean("first_app_installation", true)
                    || !TextUtils.isEmpty(getSession2())) {
                if (appPreferences.getBoolean("first_app_login", true)) {
                    setupIndicator();
                    showSmallButtons();
                } else {
                    // getCount() - 1 is the last page index; with 4 pages, that is index 3.
                    mPager.setCurrentItem(pagerAdapter.getCount() - 1);
                    showBigButtons();
                    mIndicator.setPadding(0, 205, 0, 0);
                }
            }
        }
        if (getAccount() != null) {
            AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
            // With no stored session, an ERROR_MESSAGE extra is shown in a dialog titled with the
            // error string. With a session, the main screen opens in a new task and this screen
            // finishes.
            if (accountStore.getSession() == null) {
                String errorMessage = getIntent().getStringExtra("ERROR_MESSAGE");
                if (!TextUtils.isEmpty(errorMessage)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_title", getString(R.string.error));
                    bundle.putString("dialog_message", errorMessage);
                    MessageDialogFragment.newInstance(bundle, null)
                            .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                }
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //endregion

    //region Methods

    public void showSessionExpiredIfNeeded() {
        // Acts only when a non-empty "session" string is stored. It restarts toward the start
        // screen and shows a session-expired alert.
        if (getAppPreferences().contains("session")
                && !getAppPreferences().getString("session", "").equals("")) {
            new FcmTokenManager(this, false);
            restartToStart("");
            new AlertDialog.Builder(this)
                    .setMessage(R.string.session_expired)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        // The OK button opens LoginActivity and forwards the launching intent's
                        // extras, data and action before dismissing the alert.
                        Intent intentLogin = new Intent(StartActivity.this, LoginActivity.class);
                        copyIntentExtras(intentLogin);
                        startActivity(intentLogin);
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * Creates on click listener for screen buttons
     *
     * @return view on click listener
     */
    private View.OnClickListener createButtonClickListener() {
        return (view) -> {
            Intent intent;
            // Sign-up buttons of either size open SignUpActivity, and sign-in buttons open
            // LoginActivity. Each case finishes this screen afterwards. Any other id does nothing.
            switch (view.getId()) {
                case R.id.start_btn_sign_up:
                    intent = new Intent(StartActivity.this, SignUpActivity.class);
                    copyIntentExtras(intent);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.start_btn_sign_in:
                    intent = new Intent(StartActivity.this, LoginActivity.class);
                    copyIntentExtras(intent);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.start_btn_sign_up_big:
                    intent = new Intent(StartActivity.this, SignUpActivity.class);
                    copyIntentExtras(intent);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.start_btn_sign_in_big:
                    intent = new Intent(StartActivity.this, LoginActivity.class);
                    copyIntentExtras(intent);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * Creates page change listener for ViewPager
     *
     * @return {@link ViewPager.OnPageChangeListener}
     */
    public ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // NO-OP
            }

            @Override
            public void onPageSelected(int position) {
                // Reaching the last page hides the indicator and shows the big buttons; any
                // earlier page restores the indicator and the small buttons.
                if (position == pagerAdapter.getCount() - 1) {
                    mIndicator.setVisibility(View.INVISIBLE);
                    showBigButtons();
                } else {
                    mIndicator.setVisibility(View.VISIBLE);
                    showSmallButtons();
                }
                trackScreen(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // NO-OP
            }
        };
    }

    /**
     * Creates {@link ViewPager.PageTransformer}
     *
     * @return {@link ViewPager.PageTransformer}
     */
    public ViewPager.PageTransformer createPageTransformer() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Alpha is 1 when a page is centred (position 0), 0 at position 1 or -1, and 0.5
                // at position 0.5. The big buttons take the alpha of each page passed in, so they
                // hold the value from the most recent call.
                float alpha = Math.abs(Math.abs(position) - 1);
                view.setAlpha(alpha);
                mSignUpBtnBig.setAlpha(alpha);
                mSignInBtnBig.setAlpha(alpha);
            }
        };
    }

    /**
     * Shows sign up and sign in big size buttons.
     */
    public void showBigButtons() {
        mSignUpBtnSmall.setVisibility(View.INVISIBLE);
        mSignInBtnSmall.setVisibility(View.INVISIBLE);
        mSignUpBtnBig.setVisibility(View.VISIBLE);
        mSignInBtnBig.setVisibility(View.VISIBLE);
    }

    /**
     * Shows sign up and sign in small size buttons.
     */
    public void showSmallButtons() {
        mSignUpBtnSmall.setVisibility(View.VISIBLE);
        mSignInBtnSmall.setVisibility(View.VISIBLE);
        mSignUpBtnBig.setVisibility(View.INVISIBLE);
        mSignInBtnBig.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies the launching intent's extras, data and action
     *
     * @param intent intent to which the extras should be copied
     */
    private void copyIntentExtras(Intent intent) {
        // Extras and the data URI are copied only when the launching intent has extras. The action
        // is copied on its own, so it is kept even without extras.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("initialized_from_notifications")) {
                intent.putExtra("initialized_from_notifications", true);
            }
            intent.putExtras(getIntent().getExtras());
            intent.setData(getIntent().getData());
        }
        if (getIntent().getAction() != null) {
            intent.setAction(getIntent().getAction());
        }
    }

    /**
     * Sets mIndicator visible and uses styled colors for it
     */
    public void setupIndicator() {
        // Density converts the 4 dp radius to pixels; for example, 4 × 2.0 = 8 px on a density-2
        // screen.
        float density = getResources().getDisplayMetrics().density;
        // Two listeners are created, one for the indicator and one for the pager. Both run the
        // same page logic, and trackScreen's position check stops a repeat log for the same page.
        mIndicator.setOnPageChangeListener(createPageChangeListener());
        mPager.addOnPageChangeListener(createPageChangeListener());
        mPager.setOffscreenPageLimit(0);
        mIndicator.setVisibility(View.VISIBLE);
        mIndicator.setViewPager(mPager);
        mIndicator.setRadius(4 * density);
        mIndicator.setPageColor(Color.parseColor("#e5a7d0"));
        mIndicator.setFillColor(Color.parseColor("#c73393"));
        mIndicator.setStrokeColor(Color.parseColor("#e5a7d0"));
        mIndicator.setStrokeWidth(1);
        // Tracks the page showing at setup time, since no page change has fired yet.
        trackScreen(mPager.getCurrentItem());
    }

    /**
     * Track screen with current position title
     *
     * @param position Position of Screen
     */
    public void trackScreen(int position) {
        try {
            // The item is cast to TutorialFragment. Any exception, such as a different fragment
            // type or a bad position, is caught and printed, so tracking cannot stop the pager.
            TutorialFragment item = (TutorialFragment) pagerAdapter.getItem(position);
            String screenName = item.getScreenName();
            // The log and the title change happen only when the position differs from the last
            // tracked one.
            if (currentPosition != position) {
                Logger.log("SCREEN NAME " + screenName);
                currentPosition = position;
                setScreenTitle(screenName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //endregion
}
