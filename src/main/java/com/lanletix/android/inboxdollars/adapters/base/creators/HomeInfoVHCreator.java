/*
 * Creates, fills and handles taps for home-list rows of type NORMAL. The adapter calls
 * isForViewType to choose this delegate and onCreateViewHolder to inflate a row. It then calls
 * onBindViewHolder, which fills the icon, title, payout text and featured marker, and stores the
 * item's data on the holder. A later tap reads that stored data to record a click and then opens a
 * screen chosen by the item's type. For items of type "channel", the URL string is used both to
 * choose the icon and to choose the navigation target.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.HomeInfoWrapper;
import com.lanletix.android.inboxdollars.models.ItemTypeChannel;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.AccountActivationFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ClickableViewHolder;
import unnamed.DeepLinkRouter;
import unnamed.IdGenerator;
import unnamed.ItemViewDelegate;
import unnamed.NavigationPath;
import unnamed.PreferenceFlags;
import unnamed.ProfileSurveyPlugin;
import unnamed.ProviderModule;
import unnamed.SelectionAdapter;
import unnamed.ViewModelRegistry;

public class HomeInfoVHCreator implements ItemViewDelegate<HomeInfoWrapper> {

    /**
     * The value is taken from a shared counter when this class is initialised. This keeps it
     * distinct from the ids of other delegates that draw from the same counter. The exact number
     * depends on which class is loaded first.
     */
    public static final int viewTypeId = IdGenerator.counter.getAndIncrement();

    @Override
    public boolean isForViewType(SelectionAdapter<HomeInfoWrapper> adapter, int position) {
        // The item at the given position must not be null. Any item whose type is not NORMAL is
        // left for the other delegates.
        return HomeInfoWrapper.Types.NORMAL.equals(adapter.getItem(position).getType());
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // The row is inflated against the parent so it gets that parent's layout params. Passing
        // false for the attach flag leaves attaching to the RecyclerView.
        View vh = mInflater.inflate(R.layout.list_item_second_home, parent, false);

        return new SecondHomeScreenViewHolder(vh);
    }

    @Override
    public int getViewType() {
        return viewTypeId;
    }

    @Override
    public Class getItemClass() {
        return HomeInfoWrapper.class;
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<HomeInfoWrapper> adapter, ClickableViewHolder parentViewHolder, int position) {
        HomeInfoWrapper item = adapter.getItem(position);

        SecondHomeInfoData data = item.getInfo();

        // The cast relies on the adapter pairing this delegate's view type with holders made by
        // onCreateViewHolder above.
        SecondHomeScreenViewHolder viewHolder = (SecondHomeScreenViewHolder) parentViewHolder;

        Bundle args = new Bundle();

        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.btnEarn, data.getPayoutText());

        // A switch on a String throws NullPointerException when the type is null. Only "survey",
        // "app" and "channel" get their own icons. Any other type, including "gps" and "offer",
        // falls through to the offers icon.
        switch (data.getType()) {
            case "survey":
                viewHolder.ivIcon.setImageResource(R.drawable.surveys_icon);
                break;
            case "app":
                viewHolder.ivIcon.setImageResource(R.drawable.app_green);
                break;
            case "channel":
                // For channel items, the icon is chosen by the URL string rather than by the type.
                setChannelIcon(viewHolder, data.getUrl());
                break;
            default:
                viewHolder.ivIcon.setImageResource(R.drawable.offers_icon);

        }

        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.tvTitle, data.getTitle());
        // GONE, rather than INVISIBLE, takes the badge out of the layout. Recycled rows therefore
        // lose a badge left over from an earlier item.
        viewHolder.imgFeatured.setVisibility(data.isFeatured() ? View.VISIBLE : View.GONE);
        // onRowClicked reads this field. A row must be bound before it can be tapped, and
        // rebinding a recycled row replaces the data it acts on.
        viewHolder.data = data;
    }

    /**
     * Maps a channel name to that channel's icon. For example, "mailbox" gives the Paidemail icon.
     * Any unlisted name, including an empty one, gets the Default icon. A null URL throws
     * NullPointerException.
     */
    public void setChannelIcon(SecondHomeScreenViewHolder holder, String url) {
        switch (url) {
            case "offers":
                holder.ivIcon.setImageResource(ItemTypeChannel.Offers.getIconResource());
                break;
            case "mailbox":
                holder.ivIcon.setImageResource(ItemTypeChannel.Paidemail.getIconResource());
                break;
            case "surveys":
                holder.ivIcon.setImageResource(ItemTypeChannel.Surveys.getIconResource());
                break;
            case "search":
                holder.ivIcon.setImageResource(ItemTypeChannel.Search.getIconResource());
                break;
            case "apps":
                holder.ivIcon.setImageResource(ItemTypeChannel.Apps.getIconResource());
                break;
            default:
                holder.ivIcon.setImageResource(ItemTypeChannel.Default.getIconResource());
        }
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to the creator that built
     * it.
     */
    public class SecondHomeScreenViewHolder extends ClickableViewHolder {

        public SecondHomeInfoData data;

        @Bind(R.id.iv_thumb_apps)
        ImageView ivIcon;

        @Bind(R.id.tv_title_apps)
        RobotoTextView tvTitle;

        @Bind(R.id.tv_earn_apps)
        RobotoTextView btnEarn;

        @Bind(R.id.img_featured)
        ImageView imgFeatured;

        @Bind(R.id.rl_list_row)
        RelativeLayout rowItem;

        public SecondHomeScreenViewHolder(View itemView) {
            super(itemView);

            // bind views
            ButterKnife.bind(this, itemView);

        }

        /**
         * The row's context is cast to BaseActivity. This throws ClassCastException if the list is
         * inflated from any other context.
         */
        @OnClick(R.id.rl_list_row)
        public void onRowClicked(View view) {

            BaseActivity baseActivity = (BaseActivity) view.getContext();

            SharedPreferences preferences = baseActivity.getAppPreferences();
            Bundle args = new Bundle();
            // send click to click tracker
            ProviderModule.providePrimaryService().trackClick(baseActivity, ViewModelRegistry.get(AccountStore.class).getSession(), data.getToken());


            switch (data.getType()) {
                case "gps":
                    // Survey details are written to app preferences, each with its own apply().
                    // The survey screen built below is given these same preferences.
                    preferences.edit().putString("SURVEY_NAME", data.getTitle()).apply();
                    preferences.edit().putString("gpsTitle", data.getTitle()).apply();
                    // Integer.valueOf throws NumberFormatException if the id is not a decimal int.
                    // For example, "123" works, but "abc" or an empty string fails before any
                    // fragment is shown.
                    args.putInt("SURVEY_ID", Integer.valueOf(data.getId()));
                    preferences.edit().putString("SURVEY_ID", data.getId()).apply();
                    preferences.edit().putInt("SURVEY_LOCATION_ID", data.getFinishLocationId()).apply();
                    preferences.edit().putString("SURVEY_EARNING_AMOUNT", data.getPayout()).apply();

                    BusProvider.getInstance().showFragment(new ProfileSurveyPlugin().createFragment(preferences, null, args), false, true, true);
                    break;
                case "offer":
                    // Offer ids are parsed as long values, so a non-numeric id throws here.
                    args.putLong("offer_id", Long.parseLong(data.getId()));
                    args.putString("title_for_action_bar", data.getTitle());
                    BusProvider.getInstance().showFragment(OfferDetailsFragment.newInstance(args), false, true, true);
                    break;
                case "activation":
                    // start activation screen
                    BusProvider.getInstance().showFragment(AccountActivationFragment.newInstance(null), false, true, true);
                    break;
                case "channel":
                    // Channel rows navigate by URL name through openChannel instead of opening a
                    // fragment directly.
                    openChannel(data.getUrl(), baseActivity, preferences);
                    break;
                // Any type not matched above opens the item's URL in a web view, titled with the
                // item's title.
                default:
                    // start web screen
                    args.putString("title_for_action_bar", data.getTitle());
                    args.putString("url", data.getUrl());

                    BusProvider.getInstance().showFragment(WebViewFragment.newInstance(args), false, true, true);
                    break;
            }

        }

        /**
         * Sends the activity to the section named by the URL, using the same flags for every
         * channel. Unlike setChannelIcon, there is no default case. A URL outside the five names
         * leaves the tap doing nothing beyond the click tracking.
         */
        public void openChannel(String url, final BaseActivity baseActivity, SharedPreferences sharedPreferences) {
            switch (url) {
                case "offers":
                    DeepLinkRouter.navigateWithState(baseActivity, sharedPreferences, NavigationPath.Offers.getPath(), new PreferenceFlags(false, true,
                            false));
                    break;
                case "mailbox":
                    DeepLinkRouter.navigateWithState(baseActivity, sharedPreferences, NavigationPath.PaidEmail.getPath(), new PreferenceFlags(false, true,
                            false));
                    break;
                case "surveys":
                    DeepLinkRouter.navigateWithState(baseActivity, sharedPreferences, NavigationPath.Surveys.getPath(), new PreferenceFlags(false, true,
                            false));
                    break;
                case "search":
                    DeepLinkRouter.navigateWithState(baseActivity, sharedPreferences, NavigationPath.Search.getPath(), new PreferenceFlags(false, true,
                            false));
                    break;
                case "apps":
                    DeepLinkRouter.navigateWithState(baseActivity, sharedPreferences, NavigationPath.Apps.getPath(), new PreferenceFlags(false, true,
                            false));
                    break;

            }
        }
    }
}
