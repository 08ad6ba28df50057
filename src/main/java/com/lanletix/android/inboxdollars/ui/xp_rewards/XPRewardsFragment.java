/*
 * Runs the experience-point rewards screen: it shows up to three reward tiers, lets the user
 * scratch a card for the current tier, reveals the prize, and offers social sharing plus a
 * scrolling banner of recent winners. setupViews creates the view model, observes loading, XP data
 * and prize info, and then asks for XP data; onXpDataChanged binds the tiers through
 * bindRewardTier, which records the scratchable tier in the tier field. A tap on that tier's
 * Scratch button requests prize info, and onPrizeInfoChanged fills the card, installs a scratch
 * view and schedules revealPrize after ten seconds, unless scratching past 80 percent reveals it
 * first. The tier field survives recreation through the saved-state bundle.
 */
package com.lanletix.android.inboxdollars.ui.xp_rewards;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.UXPRecentWinner;
import com.lanletix.android.inboxdollars.models.UXPTier;
import com.lanletix.android.inboxdollars.models.UserXPData;
import com.lanletix.android.inboxdollars.models.UserXPPrizeInfo;
import com.lanletix.android.inboxdollars.networking.events.XPProgressUpdateEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.headers.XPHeader;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.ArcadeMenuHandler;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;
import unnamed.OrientationHeaderHolder;
import unnamed.PreferenceFlags;
import unnamed.PreferencesHelper;
import unnamed.ProgressListener;
import unnamed.ScratchController;
import unnamed.ScratchViewFactory;
import unnamed.TypefaceLoader;
import unnamed.SessionRequirement;
import unnamed.ViewModelRegistry;
import unnamed.WebAppBridge;

public class XPRewardsFragment extends BaseFragment implements  Runnable{
    /**
     * Delay before run() reveals the prize on its own; revealPrize removes the pending callback,
     * so a reveal by scratching cancels the timed one.
     */
    public static final int scratchRevealDelayMs = 10000;

    public static final String openedAfterArcadeBonusKey = "is_opened_after_arcade_bonus";

    /**
     * Bundle key for the current tier, written in onSaveInstanceState and read back in onCreate.
     */
    public static final String tierKey = "tier";

    /**
     * Maps tier ids 1 to 3 to the colour suffix used to build drawable names such as scratch_teal,
     * card_content_teal and text_background_teal; a missed id lookup falls back to the tier's list
     * position and then to key 1.
     */
    public static final SparseArray<String> cardColorNames = new SparseArray<>();
    static {
        cardColorNames.append(1, "teal");
        cardColorNames.append(2, "magenta");
        cardColorNames.append(3, "green");
    }

    /**
     * Prompt text shown before the tier's maximum prize; the first three characters are the word
     * the span enlarges, and the length of 10 marks where the prize begins.
     */
    public static final String winnerPromptPrefix = "WIN\nup to\n";
    /**
     * Appended after the formatted amount for cash prizes, so an amount of 5.0 displays as "$5"
     * followed by this suffix.
     */
    public static final String winnerSuffix = "\nwinner";

    private XpRewardsViewModel viewModel;

    /**
     * Shared by the timed prize reveal, where the fragment itself is the posted Runnable, and by
     * the deferred start of the winners scroll.
     */
    private Handler handler = new Handler();

    /**
     * Holds the running banner animator so that a restart or onDestroyView can cancel it;
     * otherwise it repeats forever.
     */
    private ValueAnimator winnersAnimator;

    @Bind(R.id.grp_first_reward)
    View grpFirstReward;

    @Bind(R.id.grp_second_reward)
    View grpSecondReward;

    @Bind(R.id.grp_third_reward)
    View grpThirdReward;

    @Bind(R.id.grp_scratch)
    ViewGroup grpScratch;

    @Bind(R.id.grp_card)
    View grpCard;

    @Bind(R.id.txt_prize_amount)
    TextView txtPrizeAmount;

    @Bind(R.id.grp_prize)
    View grpPrize;

    @Bind(R.id.ll_social_share)
    LinearLayout llSocialShare;

    @Bind(R.id.ll_share_facebook)
    LinearLayout llShareFacebook;

    @Bind(R.id.ll_share_twitter)
    LinearLayout llShareTwitter;

    @Bind(R.id.ll_scratch_values)
    View grpValues;

    @Bind(R.id.tv_winners_banner)
    RobotoTextView tvWinnersBanner;

    @Bind(R.id.ribbon_refer_friends)
    View ribbonReferFriends;

    @Bind(R.id.tv_free_games_perc)
    RobotoTextView tvFreeGamesPerc;

    @Bind(R.id.tv_free_games)
    RobotoTextView tvFreeGames;

    @Bind(R.id.tv_play_games)
    RobotoTextView tvPlayGames;

    @Bind(R.id.card_one)
    TextView cardOne;

    @Bind(R.id.card_two)
    TextView cardTwo;

    @Bind(R.id.card_three)
    TextView cardThree;

    @Bind(R.id.card_four)
    TextView cardFour;

    @Bind(R.id.card_five)
    TextView cardFive;

    @Bind(R.id.card_six)
    TextView cardSix;

    @Bind(R.id.txt_card_prompt)
    TextView txtCardPrompt;

    @Bind(R.id.grp_scroll)
    HorizontalScrollView grpScroll;

    @Bind(R.id.left)
    View left;

    @Bind(R.id.right)
    View right;

    /**
     * Amount from the latest prize info, formatted into the Facebook and Twitter share messages.
     */
    private double prizeAmount;

    /**
     * True when the prize type is C, ignoring case; revealPrize shows the share row only in that
     * case.
     */
    private boolean isCashPrize;

    private OrientationHeaderHolder header;

    /**
     * The tier whose card can be scratched: bindRewardTier sets it for the highest unlocked tier,
     * onCreate restores it, and bindCardValues and setupScratchCard dereference it, so it must be
     * set before prize info arrives.
     */
    private UXPTier tier;

    /**
     * Set on the first reveal; if prize info arrives again after that, the new card is revealed at
     * once instead of waiting for the timeout.
     */
    private boolean prizeRevealed = false;

    /**
     * Arguments go through setArguments so the platform can restore them when it recreates the
     * fragment with the no-argument constructor.
     */
    public static XPRewardsFragment newInstance(Bundle args) {
        XPRewardsFragment fragment = new XPRewardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener createRibbonTouchListener() {
        return (v, event) -> onRibbonTouch(v, event);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRibbonClick(){
        // The touch listener only changes the ribbon's opacity and returns false, so the click
        // listener set next still receives the tap.
        ribbonReferFriends.setOnTouchListener(createRibbonTouchListener());
        ribbonReferFriends.setOnClickListener(v -> {
            // The click is reported to the analytics capture hook before the refer-friends screen
            // opens.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            openReferFriends();
        });
    }

    private void observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers stay registered until the
        // fragment is destroyed, not just its view; onPrizeInfoChanged checks its views for null
        // for that reason.
        this.viewModel.getLoading().observe(this, (booleans) ->
                XPRewardsFragment.this.onLoadingChanged(booleans));
        this.viewModel.getXpData().observe(this, (userXPData) ->
                XPRewardsFragment.this.onXpDataChanged(userXPData));
        this.viewModel.getPrizeInfo().observe(this, (prizeInfo) ->
                XPRewardsFragment.this.onPrizeInfoChanged(prizeInfo));
    }

    private void onLoadingChanged(@Nullable Boolean loading) {
        // A null value counts as not loading, so the spinner is hidden.
        if(loading != null && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xp_rewards;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    @OnClick(R.id.btn_earn_more)
    public void onEarnMoreClicked(){
        // Opens the home path with the same flags that UnlockClickListener uses.
        DeepLinkRouter.navigateWithState(getActivity(), getNavigationSource(),
                NavigationPath.Home.getPath(), new PreferenceFlags(true,true,false));
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setupViews() {
        // The factory receives the host activity cast to BaseActivity and this screen's fragment
        // id; the cast throws if the host is any other activity type.
        XpRewardsViewModel.Factory2 factory = new XpRewardsViewModel.Factory2((BaseActivity)this.getActivity(), getFragmentId());
        this.viewModel = ViewModelProviders.of(this, factory).get(XpRewardsViewModel.class);
        ((ImageView)this.grpFirstReward.findViewById(R.id.img_card)).setImageResource(R.drawable.card_teal);
        ((ImageView)this.grpSecondReward.findViewById(R.id.img_card)).setImageResource(R.drawable.card_magenta);
        ((ImageView)this.grpThirdReward.findViewById(R.id.img_card)).setImageResource(R.drawable.card_green);
        // The same display font serves the prize amount and the card prompt; bindRewardTier loads
        // it again for each tier prompt.
        Typeface spicyFont = TypefaceLoader.getInstance(InboxDollarsApplication.instance).getTypeface("fonts/SpicyRice-%s.ttf", "Regular");
        txtPrizeAmount.setTypeface(spicyFont);
        txtCardPrompt.setTypeface(spicyFont);
        // Resets the clicked_arcade preference to false every time the views are set up.
        InboxDollarsApplication.instance.getPreferences().edit().putBoolean("clicked_arcade", false).apply();
        this.setupRibbonClick();
        observeViewModel();
        this.viewModel.loadXpData();
    }

    @Override
    public String getFragmentTag() {
        return XPRewardsFragment.class.getCanonicalName();
    }

    @Override
    public int getFragmentId() {
        // This id is passed to the view model factory in setupViews.
        return 43;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.xp_reward_page_analytics);
    }


    /**
     * These static accessors let the nested listener classes and the anonymous scratch callback
     * reach the private view model and revealPrize.
     */
    public static XpRewardsViewModel getViewModel(XPRewardsFragment fragment) {
        return fragment.viewModel;
    }

    public static void revealFromScratch(XPRewardsFragment fragment) {
        fragment.revealPrize();
    }

    public void setupScratchCard(final Context context, final ViewGroup parent) {
        // A fresh scratch layer is built for each prize: the method picks the tier colour, sets
        // the scratch overlay and the card-content background, replaces whatever parent held, and
        // listens for scratch progress.
        ScratchController scratchView = ScratchViewFactory.create(context);

        SparseArray<String> cardColorNames = XPRewardsFragment.cardColorNames;
        // A tier with id 2 gives magenta. An unknown id tries the tier's position in the XP data
        // list, where indexOf returns -1 when the tier is absent and no key -1 exists, and
        // anything still missing uses teal.
        String name = cardColorNames.get(tier.getId());
        if(name == null) {
            UserXPData userXPData = getViewModel(this).getXpData().getValue();
            if(userXPData != null && userXPData.getTiers() != null) {
                name = cardColorNames.get(userXPData.getTiers().indexOf(tier));
            }
        }
        if(name == null) {
            name = cardColorNames.get(1);
        }
        // Drawables are resolved by name at run time, so scratch_<colour> and
        // card_content_<colour> must exist for each name in cardColorNames; getIdentifier returns
        // 0 for an unknown name.
        scratchView.setScratchDrawable(ContextCompat.getDrawable(context,
            getResources().getIdentifier("scratch_" + name, "drawable", getContext().getPackageName())));
        int contentId = getResources().getIdentifier("card_content_" + name, "drawable", getContext().getPackageName());
        grpValues.setBackgroundResource(contentId);

        // Clearing parent first leaves exactly one child, which revealPrize reads as getChildAt(0)
        // and casts back to ScratchController.
        parent.removeAllViews();
        parent.addView((View) scratchView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                ViewGroup.LayoutParams.MATCH_PARENT));
        // grpValues holds the six card values and sits under the scratch layer until it is
        // scratched away.
        scratchView.attachView(grpValues);
        scratchView.setOnScratchCallback(new ProgressListener() {
            @Override
            public void setProgress(float percent) {
                // Reveal the whole card once most of it has been scratched
                if (percent >= 80) {
                    // Every progress update at or above 80 calls revealPrize again; revealPrize
                    // itself removes the timed callback.
                    XPRewardsFragment.revealFromScratch(XPRewardsFragment.this);
                }
            }

            @Override
            public void setActive(boolean isActive) {
            }
        });
    }

    public String formatPrize(double amount) {
        // The int keeps only the whole-dollar part. For 5.75 it is 5, so the result is "$5"; for
        // 0.25 it is 0, so BigDecimal shifts the value to 25 and the result is "25¢"; zero gives
        // "0¢".
        int cents = (int)amount;
        if (cents >= 1) {
            return "$" + cents;
        }
        return BigDecimal.valueOf(amount).movePointRight(2).intValue() + "¢";
    }

    /**
     * Fallback used when prize info has no display values: type N, which takes the no-win text
     * branch in bindCardValues, and six values, the exact count bindCardValues reads.
     */
    public UserXPPrizeInfo createDefaultPrizeInfo(){
        UserXPPrizeInfo prizeInfo = new UserXPPrizeInfo();
        prizeInfo.setType("N");
        prizeInfo.setAmount(0.0);
        prizeInfo.setDisplayValues(Arrays.asList("No Win","$1","No Win","No Win","$1","$5"));
        return prizeInfo;
    }

    @OnClick(R.id.ll_share_facebook)
    public void onFacebookShareClicked(){
        // The quote embeds the prize as formatted by formatPrize, for example $5 or 25¢.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://www.rewards.example/"))
                .setQuote(InboxDollarsApplication.instance.getString(R.string.facebook_share_message,
                        formatPrize(prizeAmount))).build();
        // AUTOMATIC mode lets the Facebook SDK choose how the share dialog is shown.
        ShareDialog dialog = new ShareDialog(this);
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
        // The tap is logged twice: once through resource-id categories and once as a named event
        // with action and label pairs.
        InboxDollarsApplication.instance.logResourceEvent(R.string.category_xp_social_sharing,
                R.string.action_tap, R.string.label_facebook);
        InboxDollarsApplication.instance.logEventWithParams("logout", new Pair<>("action", "tap"),
                new Pair<>("label", InboxDollarsApplication.instance.getString(R.string.label_facebook)));
    }

    @OnClick(R.id.ll_share_twitter)
    public void onTwitterShareClicked(){
        // The tweet text carries the same formatted prize; TweetComposer shows the compose screen
        // from the host activity.
        new TweetComposer.Builder(getActivity())
                .text(InboxDollarsApplication.instance.getString(R.string.twitter_tweet_message,
                        formatPrize(prizeAmount))).show();
        InboxDollarsApplication.instance.logResourceEvent(R.string.category_xp_social_sharing,
                R.string.action_tap, R.string.label_twitter);
        InboxDollarsApplication.instance.logEventWithParams("xp_social_sharing",
                new Pair<>("action", "tap"),
                new Pair<>("label", InboxDollarsApplication.instance.getString(R.string.label_twitter)));
    }

    public void openReferFriends(){
        // The fragment that ArcadeMenuHandler builds from the app preferences is shown through the
        // navigation bus.
        BusProvider.getNavigationBus().showFragment(new ArcadeMenuHandler().createFragment(
                InboxDollarsApplication.instance.getPreferences(), null, null), true, true, true);
    }

    public boolean onRibbonTouch(View view, MotionEvent event){
        // Every touch event dims the ribbon to 70 percent, and only ACTION_UP restores full
        // opacity; returning false leaves the event unconsumed, so the click listener still runs.
        ribbonReferFriends.setAlpha(0.7f);
        if(event.getAction() == MotionEvent.ACTION_UP){
            ribbonReferFriends.setAlpha(1.0f);
        }
        return false;
    }

    public XPRewardsFragment() {
    }

    public void onXpDataChanged(UserXPData userXPData){
        // Each tier is bound with its neighbours as previous and next so bindRewardTier can tell
        // which tier is current. With tiers [unlocked, unlocked, locked], the first shows no
        // button, the second becomes scratchable, and the third offers Unlock.
        if(userXPData != null) {
            List<UXPTier> tiers = userXPData.getTiers();
            if(!CollectionUtils.isEmpty(tiers)) {
                bindRewardTier(grpFirstReward, tiers.get(0), null, 1 < tiers.size() ? tiers.get(1) : null, "$");
                if(1<tiers.size()) {
                    bindRewardTier(grpSecondReward, tiers.get(1), tiers.get(0), 2 < tiers.size() ? tiers.get(2) : null, "$$");
                }
                if(2<tiers.size()) {
                    bindRewardTier(grpThirdReward, tiers.get(2), tiers.get(1), null, "$$$");
                }
            }

            // The tiers and the winners banner are rebuilt only when data is present, but the card
            // fonts below are applied even when the data is null.
            showRecentWinners(userXPData.getRecentWinners());
        }
        Typeface cardFont = TypefaceLoader.getInstance(InboxDollarsApplication.instance).getTypeface("fonts/Ranchers-%s.ttf", "Regular");
        cardOne.setTypeface(cardFont);
        cardTwo.setTypeface(cardFont);
        cardThree.setTypeface(cardFont);
        cardFour.setTypeface(cardFont);
        cardFive.setTypeface(cardFont);
        cardSix.setTypeface(cardFont);
        tvFreeGamesPerc.setTypeface(cardFont);
    }

    public void onPrizeInfoChanged(UserXPPrizeInfo prizeInfo){
        // Stops when there is no prize, when the fragment is detached, or when unbind has cleared
        // the card views.
        if(prizeInfo == null || getContext() == null
                || grpCard == null || grpScratch == null) return;
        // bindCardValues reads six values, so a missing or empty list is replaced by the default
        // no-win card.
        if(prizeInfo.getDisplayValues() == null || prizeInfo.getDisplayValues().size() == 0) {
            prizeInfo = createDefaultPrizeInfo();
        }
        grpCard.setVisibility(View.VISIBLE);
        prizeAmount = prizeInfo.getAmount();
        // This flag decides whether revealPrize shows the share row.
        isCashPrize = (prizeInfo.getType() != null) && (prizeInfo.getType().equalsIgnoreCase("C"));
        // Both bindCardValues and setupScratchCard read the tier field, so bindRewardTier or
        // restored state must already have set it.
        bindCardValues(prizeInfo, tier);
        setupScratchCard(getContext(), grpScratch);

        // Reveal the prize automatically if the card isn't scratched in time
        handler.postDelayed(this, scratchRevealDelayMs);
        // Each call posts another timed reveal; when a prize was already revealed, this reveals
        // the new card right away, and revealPrize then removes the pending callback.
        if(prizeRevealed) {
            revealPrize();
        }
    }

    public void bindCardValues(UserXPPrizeInfo prizeInfo, UXPTier tier) {
        List<String> values = prizeInfo.getDisplayValues();
        // The six cards take display values 0 to 5, set through HeapInternal's text setter.
        HeapInternal.suppress_android_widget_TextView_setText(cardOne, values.get(0));
        HeapInternal.suppress_android_widget_TextView_setText(cardTwo, values.get(1));
        HeapInternal.suppress_android_widget_TextView_setText(cardThree, values.get(2));
        HeapInternal.suppress_android_widget_TextView_setText(cardFour, values.get(3));
        HeapInternal.suppress_android_widget_TextView_setText(cardFive, values.get(4));
        HeapInternal.suppress_android_widget_TextView_setText(cardSix, values.get(5));

        // The prompt follows bindRewardTier's format: a max prize of 5 becomes "$5", so the text
        // is "WIN\nup to\n$5" with length 12, and the spans double the size of characters 0 to 3
        // (WIN) and 10 to 12 ($5).
        String prize = tier.getMaxPrize();
        if(!prize.contains("$")) {
            prize = "$" +prize;
        }
        String fullPrompt = winnerPromptPrefix + prize;
        SpannableString textToSpan = new SpannableString(fullPrompt);

        textToSpan.setSpan(new RelativeSizeSpan(2f), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textToSpan.setSpan(new RelativeSizeSpan(2f), fullPrompt.length() - prize.length(), fullPrompt.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        HeapInternal.suppress_android_widget_TextView_setText(txtCardPrompt, textToSpan);
        SparseArray<String> cardColorNames = XPRewardsFragment.cardColorNames;
        // This is the same colour lookup as in setupScratchCard; the fallback indexes with the
        // tier field, which is the same object as the parameter when onPrizeInfoChanged calls this
        // method.
        String name = cardColorNames.get(tier.getId());
        if(name == null) {
            UserXPData userXPData = getViewModel(this).getXpData().getValue();
            if(userXPData != null && userXPData.getTiers() != null) {
                name = cardColorNames.get(userXPData.getTiers().indexOf(this.tier));
            }
        }
        if(name == null) {
            name = cardColorNames.get(1);
        }
        // A text_background_<colour> drawable must exist for every colour name.
        int background_white = getResources().getIdentifier("text_background_" + name, "drawable", getContext().getPackageName());
        txtCardPrompt.setBackgroundResource(background_white);

        // A null type counts as N. Only the exact string C shows the amount with the winner
        // suffix, so 5.0 gives "$5" plus the suffix; every other type shows the no-win string.
        String prizeType = prizeInfo.getType() != null ? prizeInfo.getType() : "N";
        switch(prizeType) {
            case "C":
                HeapInternal.suppress_android_widget_TextView_setText(txtPrizeAmount, formatPrize(prizeInfo.getAmount()) + winnerSuffix);
                break;
            default:
                HeapInternal.suppress_android_widget_TextView_setText(txtPrizeAmount, R.string.you_didnt_won);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showRecentWinners(List<UXPRecentWinner> recentWinners){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The banner starts with three spaces, then adds one "prize - first initial. " entry per
        // winner; a null list leaves only the spaces.
        ssb.append("   ");
        if(recentWinners != null) {
            for (int i = 0, size = recentWinners.size(); i<size; i++) {
                UXPRecentWinner winner = recentWinners.get(i);
                String name = String.format(Locale.getDefault(), "%s %s. ", winner.getFirstName(), winner.getLastInitial());
                String prize = winner.getPrize();
                ssb.append(new SpannableString(String.format(Locale.getDefault(), "%s - %s", prize, name)));
            }
        }
        HeapInternal.suppress_android_widget_TextView_setText(tvWinnersBanner, ssb);
        // A single line keeps the banner a single wide strip, and its measured width drives both
        // the scroll distance and the duration.
        tvWinnersBanner.setSingleLine(true);
        // Consuming every touch stops the user from scrolling the strip by hand, so only the
        // animator moves it.
        grpScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Posting defers the animation start to a later handler message instead of reading the
        // widths in the same pass that just set the text.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startWinnersScroll();
            }
        });
    }

    /**
     * The left and right spacers are set to the visible width so the text enters from the right
     * and leaves fully to the left. With a scroll width of 1080 and a banner width of 2000, it
     * scrolls from 0 to 3080 over 60000 ms (30 ms per banner pixel) and restarts until the view
     * is destroyed.
     */
    public void startWinnersScroll(){
        // The posted start can run after unbind has cleared these views, and in that case it does
        // nothing.
        if(grpScroll == null || tvWinnersBanner == null
                || left == null || right == null) return;
        int initialPosition = 0;

        int scrollViewWidth = grpScroll.getWidth();
        int bannerWidth = tvWinnersBanner.getWidth();

        ViewGroup.LayoutParams leftLayoutParams = left.getLayoutParams();
        leftLayoutParams.width = scrollViewWidth;
        left.setLayoutParams(leftLayoutParams);

        ViewGroup.LayoutParams rightLayoutParams = right.getLayoutParams();
        rightLayoutParams.width = scrollViewWidth;
        right.setLayoutParams(rightLayoutParams);

        int finalPosition = scrollViewWidth + bannerWidth;
        // Cancelling the earlier animator keeps a second showRecentWinners call from leaving two
        // animators scrolling the same view.
        if(winnersAnimator != null) {
            winnersAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(initialPosition, finalPosition);
        winnersAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // grpScroll can become null after unbind while a frame update is still pending.
                if(grpScroll != null) {
                    grpScroll.scrollTo(value.intValue(), 0);
                }
            }
        });
        animator.setDuration(bannerWidth * 30);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the infinitely repeating animator before the view is torn down, and drops the
        // reference so the next view starts fresh.
        if(winnersAnimator != null) {
            winnersAnimator.cancel();
            winnersAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the current tier saved in onSaveInstanceState; on first creation the field
            // stays null until bindRewardTier sets it.
            tier = (UXPTier) savedInstanceState.getSerializable(tierKey);
        }
    }

    public static class UnlockClickListener implements View.OnClickListener {
        /**
         * The fragment is held weakly so a view keeping this listener does not keep the fragment
         * alive; a cleared reference or a missing activity makes the click do nothing.
         */
        WeakReference<BaseFragment> fragmentWeakReference;
        public UnlockClickListener(BaseFragment fragment){
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View v) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            final BaseFragment fragment = fragmentWeakReference.get();
            if(fragment != null){
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    DeepLinkRouter.navigateWithState(activity, fragment.getNavigationSource(),
                            NavigationPath.Home.getPath(), new PreferenceFlags(true,true,false));
                }
            }
        }
    }

    public static class ScratchClickListener implements View.OnClickListener{
        /**
         * Held weakly for the same reason as in UnlockClickListener; a cleared reference makes the
         * click do nothing.
         */
        WeakReference<XPRewardsFragment> fragment;
        public ScratchClickListener(XPRewardsFragment fragment){
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View v) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            XPRewardsFragment rewardFragment = fragment.get();
            if(rewardFragment != null) {
                if(rewardFragment.grpScratch == null || rewardFragment.grpCard == null){
                    //This fragment is not ready
                    return;
                }
                // Requests prize info, which comes back through onPrizeInfoChanged, then posts a
                // progress event of 0 and persists 0 through WebAppBridge.
                getViewModel(rewardFragment).loadPrizeInfo();
                BusProvider.getEventBus().post(new XPProgressUpdateEvent(0));
                WebAppBridge.persistXp(0);
            }
        }
    }

    public void bindRewardTier(View vwTier, UXPTier tier, UXPTier previous, UXPTier next, String tierName) {
        // Each tier layout must contain txt_prompt, txt_tier, overlay, img_icon and btn_action; a
        // null max prize leaves the prompt text unchanged.
        TextView txtPrompt = vwTier.findViewById(R.id.txt_prompt);
        Typeface typeface = TypefaceLoader.getInstance(InboxDollarsApplication.instance).getTypeface("fonts/SpicyRice-%s.ttf", "Regular");
        txtPrompt.setTypeface(typeface);

        String prize = tier.getMaxPrize();
        if(prize != null) {
            if(!prize.contains("$")) {
                prize = "$" + prize;
            }
            String fullPrompt = winnerPromptPrefix + prize;
            SpannableString textToSpan = new SpannableString(fullPrompt);

            textToSpan.setSpan(new RelativeSizeSpan(2f), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textToSpan.setSpan(new RelativeSizeSpan(2f), fullPrompt.length() - prize.length(), fullPrompt.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            HeapInternal.suppress_android_widget_TextView_setText(txtPrompt, textToSpan);
        }
        // isVisible is true for an unlocked tier whose next tier is absent or locked. That tier
        // hides its name label and overlay and shows the unlocked icon; every other tier shows the
        // label, the overlay and the locked icon.
        boolean isVisible = tier.isUnlocked() && (next == null || !next.isUnlocked());

        TextView txtTier = vwTier.findViewById(R.id.txt_tier);
        txtTier.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        HeapInternal.suppress_android_widget_TextView_setText(txtTier, tierName);
        vwTier.findViewById(R.id.overlay).setVisibility(isVisible ? View.GONE : View.VISIBLE);

        ImageView imgIcon = vwTier.findViewById(R.id.img_icon);
        imgIcon.setImageResource(isVisible ? R.drawable.ic_unlocked : R.drawable.ic_locked);

        TextView txtAction = vwTier.findViewById(R.id.btn_action);
        boolean hasNext = next != null;
        // A tier followed by an unlocked tier gets no button; the current tier gets Scratch; a
        // tier right after an unlocked one gets Unlock; any other tier gets no button.
        if (hasNext && next.isUnlocked()) {
            txtAction.setVisibility(View.GONE);
        } else if (isVisible) {
            txtAction.setVisibility(View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText(txtAction, R.string.scratch);
            txtAction.setOnClickListener(new ScratchClickListener(XPRewardsFragment.this));
            // With tiers [unlocked, locked, unlocked], both the first and third reach this branch
            // and the last one bound wins; onSaveInstanceState persists the result.
            this.tier = tier;
        } else if (previous != null && previous.isUnlocked()) {
            txtAction.setVisibility(View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText(txtAction, R.string.unlock);
            txtAction.setOnClickListener(new UnlockClickListener(XPRewardsFragment.this));
        } else {
            txtAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tier is stored as Serializable and is null if no tier has been bound yet.
        outState.putSerializable(tierKey, tier);
    }

    @Override
    public void run() {
        // Runs from the handler after scratchRevealDelayMs when scratching has not already
        // revealed the prize.
        revealPrize();
    }

    public void revealPrize(){
        // Without a scratch view there is no card to reveal, so nothing changes and the flag stays
        // false.
        if(grpScratch == null || grpScratch.getChildCount() <= 0) return;
        handler.removeCallbacks(this);
        prizeRevealed = true;
        // The only child is the scratch view that setupScratchCard added.
        ScratchController scratchController = (ScratchController) grpScratch.getChildAt(0);
        scratchController.setScratchAll(true);
        grpPrize.setVisibility(View.VISIBLE);
        if(isCashPrize) {
            llSocialShare.setVisibility(View.VISIBLE);
        } else {
            llSocialShare.setVisibility(View.GONE);
        }

        // The refer-friends ribbon slides in only while PreferencesHelper reports the arcade as
        // not visited; otherwise it stays hidden.
        if(!(PreferencesHelper.isArcadeVisited(InboxDollarsApplication.instance
                .getPreferences()))) {
            showReferRibbon();
        } else {
            ribbonReferFriends.setVisibility(View.GONE);
        }
    }

    public void showReferRibbon(){
        // The slide-down animation starts on the ribbon just before it becomes visible, so it
        // plays as the ribbon appears.
        Animation animSlideDown = AnimationUtils.loadAnimation(InboxDollarsApplication.instance,
                R.anim.slide_down);
        ribbonReferFriends.startAnimation(animSlideDown);
        ribbonReferFriends.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        header = new OrientationHeaderHolder(this, false);

        // For a logged-out session, the header's info action runs on this view and push is enabled
        // through SessionRequirement.
        if (!ViewModelRegistry.get(SessionRequirement.class).isLoggedIn()) {
            ((XPHeader) header.getHeader()).onInfoClicked(view);
            ViewModelRegistry.get(SessionRequirement.class).setPushEnabled(true);
        }
    }
}
