/*
 * Turns a tapped home-screen item into navigation. handleHomeInfo records a click, then switches
 * on the item's type to open an app section, an offer, activation, a survey web view, a profile
 * survey or a generic web page. Offers load asynchronously through the main activity's live data
 * and are shown by showOffer when a value arrives.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.lanletix.android.inboxdollars.models.HomeInfoWrapper;
import com.lanletix.android.inboxdollars.models.OfferPost;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.AccountActivationFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.squareup.picasso.Picasso;

public abstract class HomeInfoActionHandler implements ItemViewDelegate<HomeInfoWrapper> {
    public BaseActivity activity;
    public SharedPreferences preferences;
    public Picasso picasso;

    public HomeInfoActionHandler(BaseActivity activity) {
        this.activity = activity;
        this.preferences = activity.getAppPreferences();
        // Passing false matters only if this call is the first to build the shared loader;
        // otherwise the existing instance is returned.
        this.picasso = PicassoLoader.getPicasso(false);
    }

    @Override
    public Class getItemClass() {
        return HomeInfoWrapper.class;
    }

    /**
     * Maps a channel name to a navigation path, always with flags (false, true, false). Names not
     * listed here are ignored, and a null value throws because a string switch calls hashCode.
     */
    public void openSection(String value) {
        switch (value) {
            case "offers":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.Offers.getPath(), new PreferenceFlags(false, true, false));
                break;
            case "mailbox":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.PaidEmail.getPath(), new PreferenceFlags(false, true, false));
                break;
            case "surveys":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.Surveys.getPath(), new PreferenceFlags(false, true, false));
                break;
            case "arcade":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.Arcade.getPath(), new PreferenceFlags(false, true, false));
                break;
            case "apps":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.Apps.getPath(), new PreferenceFlags(false, true, false));
                break;
            case "referfriends":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.Refer.getPath(), new PreferenceFlags(false, true, false));
                break;
            case "search":
                DeepLinkRouter.navigateWithState(activity, preferences, NavigationPath.Search.getPath(), new PreferenceFlags(false, true, false));
                break;
        }
    }

    public void showOffer(Bundle bundle, long offerId, SecondHomeInfoData data, OfferPost offerPost) {
        ((MainActivity) activity).offerLiveData.removeObservers(activity);
        // An offer with more than one goal opens the game details screen with the whole offer.
        // Zero or one goal opens the offer details screen, with the id, title and serialized offer
        // in the bundle.
        if (offerPost.getGoals().size() > 1)
            BusProvider.getInstance().showFragment(GameDetailFragment.Companion.newInstance(offerPost), false, true, true);
        else {
            bundle.putLong("offer_id", offerId);
            bundle.putString("title_for_action_bar", data.getTitle());
            bundle.putBoolean("is_home_offer", true);
            bundle.putSerializable("offer", offerPost);
            BusProvider.getInstance().showFragment(OfferDetailsFragment.newInstance(bundle), false, true, true);
        }
    }

    public void handleHomeInfo(SecondHomeInfoData data) {
        if (data == null) return;

        // One bundle is built per tap and filled differently by each branch; the offer branch
        // captures it in its lambda.
        Bundle bundle = new Bundle();
        // The click is tracked with the session and the item's token before the type is examined,
        // so every non-null item is tracked, even one whose type leads nowhere.
        ProviderModule.providePrimaryService().trackClick(activity, ViewModelRegistry.get(AccountStore.class).getSession(), data.getToken());
        switch (data.getType()) {
            case "channel":
                openSection(data.getUrl());
                break;
            case "offer": {
                // The id must be a decimal number; otherwise parseLong throws
                // NumberFormatException before any observer is registered.
                long offerId = Long.parseLong(data.getId());
                BaseActivity rootActivity = activity;
                // Outside MainActivity this case does nothing after tracking. Inside it,
                // observeOffer receives the id before the observer is attached.
                if (rootActivity instanceof MainActivity) {
                    ((MainActivity) rootActivity).observeOffer(String.valueOf(offerId));
                    ((MainActivity) activity).offerLiveData.observe(activity, offerPost -> showOffer(bundle, offerId, data, offerPost));
                }
                break;
            }
            case "activation":
                BusProvider.getInstance().showFragment(AccountActivationFragment.newInstance(null), false, true, true);
                break;
            case "survey":
                bundle.putString("title_for_action_bar", data.getTitle());
                bundle.putString("url", data.getUrl());
                bundle.putBoolean("extra_cancel_survey", true);
                BusProvider.getInstance().showFragment(WebViewFragment.newInstance(bundle), false, true, true);
                break;
            case "gps":
                // Each value goes through its own editor and is applied separately.
                // Integer.valueOf throws on a non-numeric id, and by then the two title writes
                // have already been applied.
                preferences.edit().putString("SURVEY_NAME", data.getTitle()).apply();
                preferences.edit().putString("gpsTitle", data.getTitle()).apply();
                bundle.putInt("SURVEY_ID", Integer.valueOf(data.getId()));
                preferences.edit().putString("SURVEY_ID", data.getId()).apply();
                preferences.edit().putInt("SURVEY_LOCATION_ID", data.getFinishLocationId()).apply();
                preferences.edit().putString("SURVEY_EARNING_AMOUNT", data.getPayout()).apply();
                BusProvider.getInstance().showFragment(new ProfileSurveyPlugin().createFragment(preferences, null, bundle), false, true, true);
                break;
            default:
                bundle.putString("title_for_action_bar", data.getTitle());
                bundle.putString("url", data.getUrl());
                BusProvider.getInstance().showFragment(WebViewFragment.newInstance(bundle), false, true, true);
                break;
        }
    }
}
