/*
 * Adds an experience-points progress header to a fragment. attach inflates a header layout into
 * the fragment's ViewStub, binds the views, and keeps the header subscribed to the event bus only
 * while the fragment's view is attached to a window. Progress is read from a UserXP JSON cached
 * under "xp" in the default shared preferences. onHomeInfoLoadedEvent rewrites that cache along
 * with other home counters and then redraws with animation. Taps open an info dialog showing
 * sample progress, or move to or back out of the XP rewards screen. HeaderRegistry forwards
 * progress-update events to the last attached header on the main thread through ProgressUpdater.
 */
package com.lanletix.android.inboxdollars.ui.headers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.UserXP;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.XPProgressUpdateEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.MultiTierProgressView;
import com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountStore;
import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.DeepLinkRouter;
import unnamed.GsonProvider;
import unnamed.HeaderView;
import unnamed.NavigationPath;
import unnamed.PreferenceFlags;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class XPHeader implements HeaderView {
    @Bind(R.id.header)
    LinearLayout llHeaderView;
    @Bind(R.id.multi_tier_progress_view)
    MultiTierProgressView progressView;

    /**
     * Holds the host fragment, not a view; it is null until attach runs.
     */
    public BaseFragment header;
    /**
     * When true, trackView does nothing.
     */
    public boolean isEmbedded;
    /**
     * Mirrors the bus registration state so that setRegistered never registers or unregisters
     * twice.
     */
    private boolean registered;

    /**
     * attach swallows every exception, so the returned header can be left unbound and
     * unregistered.
     */
    public static XPHeader create(BaseFragment fragment, boolean isEmbedded, int visibility) {
        XPHeader header = new XPHeader();
        header.attach(fragment, isEmbedded, visibility);
        return header;
    }

    @Override
    public void show() {
        llHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        llHeaderView.setVisibility(View.GONE);
    }

    @Override
    public void trackView() {
        if (isEmbedded || header == null) {
            return;
        }

        BaseActivity fragmentActivity = (BaseActivity) header.getActivity();
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        String sessionKeyToken = accountStore.getSession();
        // Opens the merchant page for the host's channel index with the current session token and
        // the "basics" section.
        ProviderModule.provideSecondaryService()
                .openMerchantPage(header.getChannelIndex(), fragmentActivity,
                        sessionKeyToken, "basics");
    }

    /**
     * Every header reads and writes the same app-wide preferences file, so the cached values are
     * shared.
     */
    public SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(InboxDollarsApplication.appContext);
    }

    public void attach(BaseFragment fragment, boolean isEmbedded, int visibility) {
        this.header = fragment;
        this.isEmbedded = isEmbedded;
        // A null view, a missing stub or a failed bind ends attach silently; later calls that
        // touch llHeaderView or progressView would then throw.
        try {
            View view = fragment.getView();
            ViewStub stub = (ViewStub) view.findViewById(R.id.header);
            stub.setLayoutResource(R.layout.header_xp);
            // Inflation must come before binding, because the header views exist only after the
            // stub is replaced.
            stub.inflate();

            ButterKnife.bind(this, view);
            // Registers immediately, because the attach-state listener fires only on later changes
            // and the view may already be attached.
            setRegistered(true);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    setRegistered(true);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    setRegistered(false);
                }
            });
            trackView();
            refreshProgress(false);
            llHeaderView.setVisibility(visibility);
            // The registry keeps only the newest header, so earlier headers stop receiving
            // progress updates from it.
            HeaderRegistry.getInstance().setHeader(this);
        } catch (Exception ignored) {
        }
    }

    private void setRegistered(boolean register) {
        if (register == registered) {
            return;
        }
        registered = register;
        if (register) {
            BusProvider.getInstance().register(this);
        } else {
            BusProvider.getInstance().unregister(this);
        }
    }

    public void refreshProgress(boolean animated) {
        // A missing key yields "", which Gson parses to null. The resulting exception is caught
        // and the bar keeps its previous state.
        String xpJson = preferences().getString("xp", "");
        try {
            UserXP xp = GsonProvider.getGson().fromJson(xpJson, UserXP.class);
            progressView.setTiers(xp.getTiers());
            progressView.setProgress(xp.getProgress(), animated);
            progressView.invalidate();
            progressView.requestLayout();
        } catch (Exception ignored) {

        }
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        SharedPreferences.Editor editor = preferences().edit();
        HomeInfo info = event.getHomeInfo();
        UserXP userXP = info.getXp();
        // With no XP, an empty string is stored, so the refresh below leaves the bar unchanged.
        editor.putString("xp", userXP != null ? GsonProvider.getGson().toJson(userXP) : "");
        editor.putString("balance", info.getBalance());

        editor.putString("total_sweeps_amount", info.getSweepsCountText());
        editor.putInt("unreadEmailsCount", info.getUnreadMailCount());
        editor.putInt("surveysCount", info.getSurveyCount());
        // apply updates the in-memory preferences at once and writes to disk later, so
        // refreshProgress already sees the new "xp" value.
        editor.apply();

        refreshProgress(true);
    }

    @OnClick(R.id.btn_info)
    public void onInfoClicked(final View view) {
        Context context = view.getContext();
        // Unwraps one ContextWrapper level to reach an Activity, since a Dialog needs an Activity
        // context to show its window.
        if (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.fragment_xp_info, null);
        dialogView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_learn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("url", AppConfig.scratchOffFieldUrl);
                data.putInt("app_channel_index", 43);
                BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(data), false, true, true);
                dialog.dismiss();
            }
        });

        // Sample progress shown in the info dialog
        List<Integer> tiers = new ArrayList<>();
        tiers.add(10);
        tiers.add(20);
        tiers.add(30);
        MultiTierProgressView view2 = (MultiTierProgressView) dialogView.findViewById(R.id.multi_tier_progress_view);
        view2.setTiers(tiers);
        view2.setProgress(7, false);
        view2.invalidate();
        view2.requestLayout();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dim flag is set with a zero amount, so the content behind the dialog is not
        // darkened.
        lp.dimAmount = 0.0f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.show();
    }

    @OnClick(R.id.multi_tier_progress_view)
    public void onProgressClicked(View view) {
        // When the host already is the rewards screen, the tap goes back instead of opening it
        // again.
        if (!(header instanceof XPRewardsFragment)) {
            InboxDollarsApplication.appContext.logCategoryEvent(R.string.xp_progress_analytics_page,
                    R.string.tap_event);
            DeepLinkRouter.navigateWithState(view.getContext(), preferences(),
                    NavigationPath.XPRewards.getPath(), new PreferenceFlags(false, true, true));
        } else {
            InboxDollarsApplication.appContext.
                    logCategoryEvent(R.string.xp_progress_retap_analytics_page,
                            R.string.tap_event);

            if (header != null && header.getActivity() != null) {
                header.getActivity().onBackPressed();
            }
        }
    }

    /**
     * Forwards XP progress updates to the most recently attached header on the main thread.
     */
    public static class HeaderRegistry {

        /**
         * Created on the first getInstance call and kept reachable by this static field; its
         * constructor registers it with the bus.
         */
        public static HeaderRegistry instance;
        public XPHeader header;

        /**
         * Tied to the main looper so that view updates run on the UI thread whatever thread the
         * bus delivers on.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        public HeaderRegistry() {
            BusProvider.getInstance().register(this);
        }

        public static HeaderRegistry getInstance() {
            if (instance == null) instance = new HeaderRegistry();
            return instance;
        }

        public void setHeader(XPHeader header) {
            this.header = header;
        }

        @Subscribe
        public void onXPProgressUpdate(XPProgressUpdateEvent event) {
            // The header captured here is whatever is current at event time, and it is null if no
            // header has attached yet.
            handler.post(new ProgressUpdater(header, event.getProgress()));
        }
    }

    public static class ProgressUpdater implements Runnable {

        public WeakReference<XPHeader> headerRef;
        public int progress;

        /**
         * Only a weak reference is held, so a pending update does not by itself keep a header
         * alive.
         */
        public ProgressUpdater(XPHeader header, int progress) {
            this.headerRef = new WeakReference<>(header);
            this.progress = progress;
        }

        @Override
        public void run() {
            XPHeader header = headerRef.get();
            // A cleared or never-set reference skips the update.
            if (header != null) {
                // Uses the one-argument setProgress, unlike refreshProgress, which passes an
                // animation flag.
                header.progressView.setProgress(progress);
                header.progressView.invalidate();
                header.progressView.requestLayout();
            }
        }
    }
}
