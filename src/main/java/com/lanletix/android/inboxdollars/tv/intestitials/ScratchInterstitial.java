/*
 * Runs a scratch-card game over the host's container between videos. Six card values and a
 * recent-winners banner come from a ScratchInfoEvent, and a scratch view sits on top. Scratching
 * 80 percent of it, or a 30-second fallback once the countdown is ready, reveals a burst panel
 * with the result. A CountdownTimer created in the constructor drives the remaining-time text; any
 * scratch progress marks it cancelled, and when it finishes the card is reported to the primary
 * service and the host is told the interstitial is done. The continue button requests a fresh card
 * over the event bus when the result type is "R", restarting the game if the answer succeeds;
 * otherwise it finishes and reports. The instance stays registered on the bus from construction
 * until the first event or cleanup.
 */
package com.lanletix.android.inboxdollars.tv.intestitials;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.ScratchInfoEvent;
import com.lanletix.android.inboxdollars.tv.models.ScratchCardInfo;
import com.lanletix.android.inboxdollars.tv.models.ScratchRecentWinner;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.CountdownTimer;
import unnamed.DateFormatUtils;
import unnamed.TypefaceLoader;
import unnamed.InterstitialHost;
import unnamed.BusProvider;
import unnamed.ProgressListener;
import unnamed.ScratchController;
import unnamed.ScratchViewFactory;
import unnamed.TvInterstitial;

/**
 * Scratches card interstitial implementation.
 */
@SuppressWarnings("WeakerAccess")
public class ScratchInterstitial implements CountdownTimer.Listener, TvInterstitial, Runnable {
    @Bind(R.id.tv_return_categories)
    TextView tvReturnToCategories;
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
    @Bind(R.id.tv_earnings_scratch)
    RobotoTextView earnings;
    @Bind(R.id.grp_scratch)
    ViewGroup grpScratch;
    @Bind(R.id.tv_continue_watching)
    TextView tvContinueWatching;
    @Bind(R.id.grp_burst)
    View grpBurst;
    @Bind(R.id.tv_winners_banner)
    RobotoTextView tvWinnersBanner;
    @Bind(R.id.txt_burst_title)
    TextView txtBurstTitle;
    @Bind(R.id.btn_continue)
    TextView btnContinue;

    /**
     * Bound to the constructing thread's Looper. It carries the 30-second fallback (this, as a
     * Runnable) and the delayed burst reveals; startCard and cleanup remove a pending fallback.
     */
    private Handler handler = new Handler();

    private InterstitialHost host;
    /**
     * Recomputed on each progress report: true when the latest value is above zero. It is sent as
     * "1" or "0" when the card is reported.
     */
    private boolean scratched = false;
    private boolean retryAllowed = false;

    private List<String> cardValues;
    private String label;

    private ScratchController scratchView;
    private CountdownTimer timer;
    /**
     * Card data for the current round, replaced when a retry request succeeds.
     */
    private ScratchInfoEvent scratchInfo;

    /**
     * Set to null by cleanup. hide captures it in a RemoveViewTask first so the delayed removal
     * still has it.
     */
    private View rootView;

    private boolean shown = false;

    /**
     * Delay before the automatic reveal, scheduled from onReady.
     */
    private static final int TIMEOUT_MS = 30000;
    /**
     * Delay for the burst reveal after scratching and for the delayed view removal in hide.
     */
    private static final int POST_DELAY_MS = 100;

    /**
     * Instantiate an interstitial.
     * @param host
     * @param retryAllowed
     * @param label
     * @param earning
     */
    public ScratchInterstitial(InterstitialHost host, boolean retryAllowed, String label, ScratchInfoEvent earning) {
        this.host = host;
        this.retryAllowed = retryAllowed;
        this.label = label;
        this.scratchInfo = earning;

        ViewGroup parent = host.getContainer();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.rootView = inflater.inflate(R.layout.tv_interstitial_scratch_card, parent, false);
        ButterKnife.bind(this, rootView);
        // Registered before any request is made so onScratchInfoEvent can receive a result. That
        // handler unregisters on its first event.
        BusProvider.getInstance().register(this);

        // The next video is loaded at construction, before the interstitial is shown.
        if (host.hasNextVideo()) {
            host.loadNextVideo();
        }

        // Created once, so pause and resume work before showInterstitial, and startCard can
        // restart the same timer for a retry round.
        timer = new CountdownTimer(this);
    }

    /**
     * Display the interstitial.
     */
    @Override
    public void showInterstitial() {
        shown = true;

        host.getContainer().addView(rootView);
        host.pause();

        startCard();
    }

    private void startCard() {
        setupViews();
        showRecentWinners();
        // Drops a fallback still pending from an earlier round and clears the cancelled flag set
        // by scratching, before restarting the countdown.
        handler.removeCallbacks(this);
        timer.setCancelled(false);
        timer.start();
    }

    private void setupViews() {
        // Resets a round: the burst is hidden and the countdown and return link become visible
        // again, since onReady hides them.
        grpBurst.setVisibility(View.GONE);
        tvContinueWatching.setVisibility(View.VISIBLE);
        tvReturnToCategories.setVisibility(View.VISIBLE);

        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        // The font path is a pattern whose placeholder is filled with "Regular".
        Typeface typeface = TypefaceLoader.getInstance(application)
                .getTypeface("fonts/Ranchers-%s.ttf", "Regular");
        cardOne.setTypeface(typeface);
        cardTwo.setTypeface(typeface);
        cardThree.setTypeface(typeface);
        cardFour.setTypeface(typeface);
        cardFive.setTypeface(typeface);
        cardSix.setTypeface(typeface);

        createScratchView();
    }

    private void createScratchView() {
        // A new scratch view is created each round. removeAllViews below drops any previous one
        // from the group.
        scratchView = ScratchViewFactory.create(rootView.getContext());

        grpScratch.removeAllViews();
        grpScratch.addView((View) scratchView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scratchView.setOnScratchCallback(new ProgressListener() {
            @Override
            public void setProgress(float v) {
                scratched = 0.0f < v;
                host.onScratchProgress();
                // The countdown is marked cancelled on every progress report, including one of 0.
                timer.setCancelled(true);
                // At 80 or more (for example v = 80.0) the rest is cleared and a burst reveal is
                // posted 100 ms later. Later reports can post more reveal tasks, but
                // BurstRevealTask only acts while grpBurst is still GONE.
                if (80.0f <= v) {
                    scratchView.setScratchAll(true);
                    handler.postDelayed(new BurstRevealTask(), (long) POST_DELAY_MS);
                }
            }

            @Override
            public void setActive(boolean aBoolean) { }
        });
    }

    private void showRecentWinners() {
        // Card values are set whether or not the winners banner is enabled.
        setCardValues();

        if (host.isRecentWinnersEnabled()) {
            InboxDollarsApplication application = InboxDollarsApplication.getInstance();
            // The earnings view is hidden when the shared preference is true; the default of false
            // shows it.
            earnings.setVisibility(application.getSharedPreferences().getBoolean("is_scratch_card_crediting_active", false) ?
                    View.GONE : View.VISIBLE);
            earnings.setText(R.string.tv_earned_money_xp);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String label = application.getString(R.string.recent_winners);
            stringBuilder.append(label);
            // Targeting length + 1 after appending three spaces places the arrow on the middle
            // space. For example, a 14-character label puts spaces at 14 to 16 and the arrow at
            // 15.
            int arrow_position = stringBuilder.length() + 1;
            stringBuilder.append("   ");

            List<Pair<Integer, Integer>> userNamesPos = new ArrayList<>();
            List<ScratchRecentWinner> recentWinners = scratchInfo.getScratchInfo().getRecentWinners();

            for (ScratchRecentWinner winner : recentWinners) {
                String userName = winner.getPrefix();
                String award = winner.getPrize();

                // Each winner is one entry: a space, the prefix, then the prize, run together.
                Spannable pair = new SpannableString(" " + userName + award);

                int fromIndex = stringBuilder.length();
                // The range starts at fromIndex plus the prefix length and ends at the entry's
                // end. For example, fromIndex 20 with prefix "ab" and prize "$5" gives the entry "
                // ab$5" and the range 22 to 25.
                userNamesPos.add(new Pair<>(fromIndex + userName.length(), fromIndex + pair.length()));

                stringBuilder.append(pair);
            }

            Drawable arrayDrawable = ContextCompat.getDrawable(application, R.drawable.ic_blackarrow);
            // ImageSpan draws at the drawable's bounds, so they are set to its intrinsic size
            // first.
            arrayDrawable.setBounds(0, 0, arrayDrawable.getIntrinsicWidth(), arrayDrawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(arrayDrawable, ImageSpan.ALIGN_BASELINE);
            stringBuilder.setSpan(span, arrow_position, arrow_position + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            for (Pair<Integer, Integer> pair : userNamesPos) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                stringBuilder.setSpan(boldSpan, pair.first, pair.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            tvWinnersBanner.setText(stringBuilder);
        }
    }

    private String getLabel() {
        if (null != label) return label; else return "";
    }

    private void setCardValues() {
        if (null != scratchInfo) {
            // Copied into a new list so the edits below leave the event's list untouched.
            List<String> scratchCardValues = new ArrayList<>(scratchInfo.getScratchInfo().getDisplayValues());

            for (int i = 0; i < scratchCardValues.size(); i++) {
                String value = scratchCardValues.get(i);
                // Values containing "sweep" in any case get their first space turned into a line
                // break, so "10 Sweeps" becomes "10\nSweeps". A value with no space stays as it
                // is.
                if (value.toLowerCase().contains("sweep")) {
                    scratchCardValues.set(i, value.replaceFirst(" ", "\n"));
                }
            }

            // At least six values are needed; any beyond the sixth are ignored.
            cardOne.setText(scratchCardValues.get(0));
            cardTwo.setText(scratchCardValues.get(1));
            cardThree.setText(scratchCardValues.get(2));
            cardFour.setText(scratchCardValues.get(3));
            cardFive.setText(scratchCardValues.get(4));
            cardSix.setText(scratchCardValues.get(5));
        }
    }

    /**
     * Conceal the interstitial from view.
     */
    @Override
    public void hide() {
        shown = false;

        final ViewGroup p = host.getContainer();
        // Removal is posted 100 ms later on the main looper, with the container and root view
        // captured now. finishAndReport runs cleanup right after hide, and cleanup sets rootView
        // and host to null.
        new Handler(Looper.getMainLooper()).postDelayed(new ScratchInterstitial.RemoveViewTask(p, rootView), POST_DELAY_MS);
    }

    /**
     * Destroy this interstitial - perform graceful exit.
     */
    @Override
    public void destroy() {
        cleanup();
    }

    /**
     * Answer whether the interstitial layout is being displayed.
     */
    @Override
    public boolean isShown() {
        return shown;
    }

    /**
     * Request a pause to the timer transition to the next screen.
     */
    @Override
    public void pause() {
        timer.pause();
    }

    /**
     * Resume playing the next screen after a pause was called.
     */
    @Override
    public void resume() {
        timer.resume();
    }

    /**
     * Request to return to the categories screen.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_return_categories)
    public void returnToTvCategories() {
        // Finishing the activity this way skips reporting the card and the host's finish callbacks
        // that finishAndReport makes.
        timer.setCancelled(true);
        host.getActivity().finish();
        cleanup();
    }

    /**
     * Answer when the continue is clicked, either closing the interstitial or performing
     * a retry if allowed.
     */
    @OnClick(R.id.btn_continue)
    @SuppressWarnings("unused")
    void onContinueClicked() {
        // "R" is the result type whose burst offers a retry. Continue then requests a new card
        // instead of closing; with no activity, nothing happens.
        if (null != scratchInfo && "R".equals(scratchInfo.getScratchInfo().getType())) {
            BaseActivity activity = host.getActivity();
            if (null != activity) {
                try {
                    // Registers again because onScratchInfoEvent unregisters on every event. Any
                    // exception from registering is swallowed and the request still goes out.
                    BusProvider.getInstance().register(this);
                } catch (Exception ignored) { }

                // The answer arrives through the bus in onScratchInfoEvent.
                ProviderModule.providePrimaryService().requestScratchCard(7, ViewModelRegistry.get(AccountStore.class).getSession());
            }
        } else {
            finishAndReport();
        }
    }

    /**
     * Callback when the repository has finished fetching.
     * @param earning
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onScratchInfoEvent(ScratchInfoEvent earning) {
        // Unregistering first means one event is handled per registration.
        BusProvider.getInstance().unregister(this);
        if (earning.getScratchInfo().isSuccess()) {
            this.scratchInfo = earning;
            // startCard rebuilds the cards, banner and scratch view from the new info and restarts
            // the timer.
            startCard();
        } else {
            finishAndReport();
        }
    }

    private void finishAndReport() {
        // hide and the host calls below must run before cleanup sets host to null.
        hide();
        BaseActivity activity = host.getActivity();
        if (null != activity) {
            // Sends the card token and whether the latest scratch progress was above zero. With no
            // activity the report is skipped, but the host is still notified.
            ProviderModule.providePrimaryService().reportScratchCard(
                    7, activity, ViewModelRegistry.get(AccountStore.class).getSession(),
                    scratchInfo.getScratchInfo().getToken(), scratched? "1" : "0");
        }

        host.onInterstitialFinished();
        host.onScratchCardFinished();

        cleanup();
    }

    private void resetScratch() {
        // The old scratch view is cleared before createScratchView replaces it.
        scratchView.clear();
        createScratchView();
    }

    /**
     * Tick callback on the countdown timer for the next video.
     * @param timer
     */
    @Override
    public void onTick(CountdownTimer timer) {
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        tvContinueWatching.setText(application.getString(R.string.seconds_remaining, DateFormatUtils.formatMinutesSeconds(timer.getRemainingTime())));
    }

    /**
     * Countdown timer has finished - done with the timed interstitial.
     * @param timer
     */
    @Override
    public void onFinished(CountdownTimer timer) {
        finishAndReport();
    }

    /**
     * Hide the countdown texts and schedule the automatic reveal of the card.
     * @param timer
     */
    @Override
    public void onReady(CountdownTimer timer) {
        // When the timer is ready, the countdown text and return link are hidden and the fallback
        // reveal, this.run, is scheduled 30,000 ms later.
        tvContinueWatching.setVisibility(View.GONE);
        tvReturnToCategories.setVisibility(View.GONE);
        handler.postDelayed(this, (long) TIMEOUT_MS);
    }

    /**
     * Reveal the result automatically if it has not been revealed yet.
     */
    @Override
    public void run() {
        // grpBurst is null after unbind, so a late fallback does nothing. A visible burst means
        // the card was already revealed. Otherwise a fresh scratch view replaces a partly
        // scratched one before the reveal.
        if (null != grpBurst && View.GONE == grpBurst.getVisibility()) {
            resetScratch();
            handler.postDelayed(new BurstRevealTask(), (long) POST_DELAY_MS);
        }
    }

    /**
     * Clean up of resources.
     */
    private void cleanup() {
        // Only the fallback Runnable is removed here; posted BurstRevealTask instances are
        // separate objects.
        handler.removeCallbacks(this);
        timer.setCancelled(true);
        if (null != scratchView) {
            // The callback is detached so scratching no longer reaches the timer or host.
            scratchView.setOnScratchCallback(null);
        }

        host = null;
        ButterKnife.unbind(this);
        try {
            // onScratchInfoEvent may already have unregistered this instance, so any exception is
            // swallowed.
            BusProvider.getInstance().unregister(this);
        } catch (Exception ignored) { }

        rootView = null;
    }

    private String formatAmount(String amount) {
        // Amounts of one or more become whole dollars with the fraction dropped, so "2.75" gives
        // "$2". Smaller amounts become cents, so "0.25" gives "25¢". Non-numeric text throws
        // NumberFormatException.
        double a = Double.parseDouble(amount);
        int t = (int) a;

        if (t >= 1) {
            return "$" + t;
        } else {
            return BigDecimal.valueOf(a).movePointRight(2).intValue() + "¢";
        }
    }

    /**
     * Task to be performed in order to reveal the "burst" scenes after the user has revealed the
     * award.
     */
    class BurstRevealTask implements Runnable {
        @Override
        public void run() {
            // Acts only while the burst is still hidden, so repeated posts from scratch progress
            // or the fallback do nothing after the first. It also needs the host's activity for
            // the strings.
            if (null != scratchInfo && View.GONE == grpBurst.getVisibility()) {
                BaseActivity activity = host.getActivity();
                if (null != activity) {
                    // The scratch view is removed and the burst brought to the front so the result
                    // is not covered.
                    grpScratch.removeAllViews();
                    grpBurst.setVisibility(View.VISIBLE);
                    grpBurst.bringToFront();

                    String message;
                    String btnContent;
                    ScratchCardInfo info = scratchInfo.getScratchInfo();

                    //noinspection ConstantConditions
                    switch (info.getType()) {
                        // Cash wins show the formatted dollar or cent amount.
                        case "C": {
                            message = activity.getString(R.string.you_won_cash,
                                    formatAmount(info.getAmount()));
                            btnContent = activity.getString(R.string.btn_continue);
                            break;
                        }
                        case "S": {
                            String amount = info.getAmount();
                            // Sweeps drop any fractional part before parsing, so "3.0" gives "3
                            // sweeps" and "1" gives "1 sweep".
                            if (amount.contains(".")) {
                                amount = amount.substring(0, amount.indexOf("."));
                            }
                            int price = Integer.parseInt(amount);
                            message = activity.getString(R.string.you_won_cash,
                                    amount + (1 == price ? " sweep" : " sweeps"));
                            btnContent = activity.getString(R.string.btn_continue);
                            break;
                        }
                        // A retry result sets the button to the retry label, and onContinueClicked
                        // then requests a new card.
                        case "R": {
                            message = activity.getString(R.string.you_won_retry);
                            btnContent = activity.getString(R.string.try_again);
                            break;
                        }
                        // Any other type shows the no-win message with the normal continue button.
                        default: {
                            message = activity.getString(R.string.you_didnt_won);
                            btnContent = activity.getString(R.string.btn_continue);
                            break;
                        }
                    }

                    txtBurstTitle.setText(message);
                    btnContinue.setText(btnContent);
                }
            }
        }
    }

    /**
     * Holds the container and root view captured when hide ran; a null container is skipped. Being
     * a static nested class, it keeps no reference to the enclosing interstitial.
     */
    static final class RemoveViewTask implements Runnable {
        private ViewGroup parent;
        private View childView;

        RemoveViewTask(ViewGroup parent, View childView) {
            this.parent = parent; this.childView = childView;
        }

        @Override
        public void run() {
            if (null != parent) {
                parent.removeView(childView);
            }
        }
    }
}
