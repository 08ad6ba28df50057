/*
 * Loads pages of app offers for one category through the primary service and publishes the outcome
 * as LiveData for a screen to observe. loadOffers marks loading and sends the request. The reply
 * arrives later as an AppOffersEvent on the Otto bus, which the constructor registers for and
 * onCleared unregisters from. onOffersEvent turns each reply into an empty state, an error
 * message, or an offer list with its count. A page counter carried between calls decides which
 * page the next request asks for.
 */
package com.lanletix.android.inboxdollars.ui.apps;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.networking.events.AppOffersEvent;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;
import unnamed.AccountStore;

public class OffersViewModel extends ViewModel {
  public static final int PAGE_SIZE = 50;

  /**
   * Keeps the activity only weakly, plus the category. create ignores modelClass and always builds
   * an OffersViewModel, so this factory fits only that class.
   */
  public static class OffersFactory extends ViewModelProvider.NewInstanceFactory {
    public WeakReference<BaseActivity> activityRef;
    public int categoryId;

    public OffersFactory(BaseActivity baseActivity, int categoryId) {
      this.activityRef = new WeakReference<>(baseActivity);
      this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new OffersViewModel(activityRef.get(), categoryId);
    }
  }

  public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
  public MutableLiveData<String> errorMessage = new MutableLiveData<>();
  public MutableLiveData<Boolean> loading = new MutableLiveData<>();
  public MutableLiveData<List<Offer>> offers = new MutableLiveData<>();
  public MutableLiveData<Integer> offerCount = new MutableLiveData<>();

  public int categoryId;
  public WeakReference<BaseActivity> activityRef;

  /**
   * Zero-based number of the next page to request. It is advanced by every loadOffers call and
   * reset only when resetPage is true.
   */
  public AtomicInteger pageIndex = new AtomicInteger(0);

  public MutableLiveData<String> getErrorMessage() {
    return errorMessage;
  }

  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  public MutableLiveData<List<Offer>> getOffers() {
    return offers;
  }

  public MutableLiveData<Integer> getOfferCount() {
    return offerCount;
  }

  public MutableLiveData<Boolean> getEmptyState() {
    return emptyState;
  }

  /**
   * True once a reply holds at least PAGE_SIZE items. For example, 50 gives true and 49 gives
   * false.
   */
  public boolean isFullPage(int count) {
    return count >= PAGE_SIZE;
  }

  public OffersViewModel(BaseActivity activity, int categoryId) {
    this.activityRef = new WeakReference<>(activity);
    this.categoryId = categoryId;
    BusProvider.getBus().register(this);
  }

  public void loadOffers(boolean resetPage, String query) {
    if (resetPage) {
      // Starting over sets the counter to 0, so the first page is requested again.
      this.pageIndex.set(0);
    }
    // getAndIncrement returns the current page and moves the counter on in one step. With the
    // counter at 2, startIndex is 100, and startIndex / PAGE_SIZE turns it back into 2. The
    // service therefore receives a page number, not an item offset.
    int startIndex = PAGE_SIZE * pageIndex.getAndIncrement();
    // postValue can be called from any thread, and observers see the change on the main thread.
    loading.postValue(true);
    ProviderModule.providePrimaryService().requestAppOffers(categoryId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession(), PAGE_SIZE, startIndex / PAGE_SIZE, query);
  }

  @Override
  public void onCleared() {
    super.onCleared();
    BusProvider.getBus().unregister(this);
  }

  @Subscribe
  public void onOffersEvent(AppOffersEvent event) {
    // Loading is cleared first, whatever the reply holds.
    loading.postValue(false);
    OffersList offersList = event.getOffersList();
    // An empty list only raises emptyState and posts no offers. This check runs before
    // isSuccess, so an empty list is never reported as an error.
    if (offersList != null && offersList.isEmpty()) {
      emptyState.postValue(true);
      offerCount.postValue(offersList.getOfferCount());
    } else {
      // A missing list is shown as the generic server error string.
      if (offersList == null) {
        loading.postValue(false);
        errorMessage.postValue(InboxDollarsApplication.instance.getString(R.string.server_error));
        return;
      }
      // A list that failed carries its own message, which is passed through unchanged.
      if (!offersList.isSuccess()) {
        loading.postValue(false);
        errorMessage.postValue(offersList.getErrorMessage());
        return;
      }

      // On success the empty state is cleared before the offers and count are posted.
      emptyState.postValue(false);
      offers.postValue(offersList.getOffers());
      offerCount.postValue(offersList.getOfferCount());
    }
  }
}
