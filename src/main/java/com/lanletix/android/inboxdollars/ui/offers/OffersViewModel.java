/*
 * Holds one offer screen's state as LiveData and loads offer details through the shared bus. The
 * constructor registers with the bus and onCleared unregisters. loadOffer asks the primary service
 * for the details, and the reply arrives as an OfferDetailsEvent that posts either an error
 * message or the loaded offer. buildOfferUrl wraps the link of the current offer post or offer in
 * a redirect URL that carries the session. The factory reads the activity from its weak reference
 * at create time and passes it to the constructor along with the source id.
 */
package com.lanletix.android.inboxdollars.ui.offers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.BaseModel;
import com.lanletix.android.inboxdollars.models.OfferPost;
import com.lanletix.android.inboxdollars.networking.events.OfferDetailsEvent;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

import unnamed.AccountStore;
import unnamed.BaseUrls;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class OffersViewModel extends ViewModel {

    /**
     * The reference is weak so that the view model, which outlives activity recreation, does not
     * keep the activity alive; get() may return null by the time loadOffer runs.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * The source id is passed unchanged to requestOfferDetails.
     */
    public int source;
    public MutableLiveData<OfferPost> offerPost = new MutableLiveData<>();
    public MutableLiveData<Offer> offer = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> visibilityFlag = new MutableLiveData<>();

    public static class OffersViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public WeakReference<BaseActivity> activityRef;
        public int source;

        public OffersViewModelFactory(BaseActivity activity, int source) {
            activityRef = new WeakReference<>(activity);
            this.source = source;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so this factory serves only OffersViewModel.
            return (T) new OffersViewModel(activityRef.get(), source);
        }
    }

    public OffersViewModel(BaseActivity activity, int source) {
        activityRef = new WeakReference<>(activity);
        this.source = source;
        // This registration pairs with the unregister in onCleared; until then,
        // onOfferDetailsEvent receives every OfferDetailsEvent posted to the bus.
        BusProvider.getBus().register(this);
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getFlagLiveData() {
        return visibilityFlag;
    }

    public MutableLiveData<OfferPost> getOfferPostLiveData() {
        return offerPost;
    }

    public String buildAppRedirectUrl() {
        // The URL ends in mc= so that the session buildOfferUrl appends becomes that parameter's
        // value.
        return BaseUrls.goBaseUrl + "/?cmd=ac-redirect-app&webview=0&appid=59&appversion=13&mc=";
    }

    /**
     * The link is the offer post's, or the loaded offer's when the screen was opened by id (a link);
     * only the encoding exception is caught, and it leads to "". The
     * url parameter is form-encoded, for example "a b/c?d=1" becomes "a+b%2Fc%3Fd%3D1".
     */
    public String buildOfferUrl () {
        try {
            String redirectUrl = buildAppRedirectUrl();
            // If offerPost holds no value, offer must hold one.
            String offerUrl = BaseUrls.goBaseUrl + (offerPost.getValue() != null ? offerPost.getValue().getLink() : offer.getValue().link);
            // The session fills in mc=, and the encoded offer URL follows as the url parameter.
            return redirectUrl + ViewModelRegistry.get(AccountStore.class).getSession() +
                    "&url=" + URLEncoder.encode(offerUrl, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            Timber.e(e.getStackTrace().toString());
        }
        return "";
    }

    public MutableLiveData<Offer> getOfferLiveData() {
        return offer;
    }

    public void loadOffer(Bundle offerPostData) {
        // getLong returns 0 when offer_id is absent, and that 0 is then sent as the offer id.
        Long offerId = offerPostData.getLong("offer_id");
        // Nothing comes back from this call; the result arrives later through onOfferDetailsEvent.
        ProviderModule.providePrimaryService().requestOfferDetails(source, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getSession(),
                offerId, true, false);
    }

    public void trackEvent(String event) {
        InboxDollarsApplication.appContext.logScreenView(event);
        // The same name is logged as a screen view and also through Logger with a TRACK prefix.
        Logger.log("TRACK " + event);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onOfferDetailsEvent(OfferDetailsEvent event) {
        // The event has three outcomes: a null model becomes the generic server_error string, an
        // unsuccessful model posts its own message, and on success the model itself is posted as
        // the Offer, which relies on it being an Offer at run time.
        BaseModel model = event.getModel();
        if (model == null) {
            // postValue lets this handler run on any thread; the observers receive the value on
            // the main thread.
            errorMessage.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
        } else if (!model.isSuccess()) {
            errorMessage.postValue(model.getErrorMessage());
        } else {
            ((MutableLiveData) offer).postValue(model);
        }
    }
}
