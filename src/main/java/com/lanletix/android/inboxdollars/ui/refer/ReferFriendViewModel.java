/*
 * Asks the primary service for the signed-in user's referral settings and turns the answer, which
 * arrives later as a bus event, into separate LiveData values for the screen.
 * fetchReferralSettings raises the loading flag and sends the request. onReferralSettingsEvent
 * then fills the values and lowers the flag, using computeAvailability to choose a
 * BonusDisplayMode from the bonus count, cap and eligibility. The activity is held only weakly, so
 * a fetch does nothing once it has been collected. The nested factory carries the activity and
 * source into the private constructor.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.models.Referral;
import com.lanletix.android.inboxdollars.models.ReferralSettings;
import com.lanletix.android.inboxdollars.networking.events.ReferralSettingsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.BonusDisplayMode;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

/**
 * Exposes referral settings as LiveData. It registers with BusProvider in the constructor
 * and unregisters in onCleared, so onReferralSettingsEvent is reachable only between those two
 * calls.
 */
public class ReferFriendViewModel extends ViewModel {
	private MutableLiveData<Boolean> success = new MutableLiveData<>();
	private MutableLiveData<List<Referral>> referrals = new MutableLiveData<>();
	private MutableLiveData<Boolean> loading = new MutableLiveData<>();
	private MutableLiveData<Boolean> enabled = new MutableLiveData<>();
	private MutableLiveData<Integer> remaining = new MutableLiveData<>();
	private MutableLiveData<Double> payout = new MutableLiveData<>();
	private MutableLiveData<Double> amount = new MutableLiveData<>();
	private MutableLiveData<Integer> pending = new MutableLiveData<>();
	private MutableLiveData<Integer> limit = new MutableLiveData<>();
	private MutableLiveData<BonusDisplayMode> availability = new MutableLiveData<>();
	/**
	 * Weak so this ViewModel, which can outlive a single activity instance, does not keep the
	 * activity in memory; once it is collected, fetchReferralSettings sends nothing.
	 */
	private WeakReference<BaseActivity> activityRef;
	/**
	 * Passed unchanged to requestReferralSettings on every fetch.
	 */
	private int source;
	private AccountStore user;

	private ReferFriendViewModel(final BaseActivity activity, int source) {
		activityRef = new WeakReference<>(activity);
		this.source = source;
		// The store is looked up once here, but its user id is read again at each fetch.
		user = ViewModelRegistry.get(AccountStore.class);

		BusProvider.getInstance().register(this);
	}

	LiveData<Boolean> getSuccess() {
		return success;
	}

	LiveData<List<Referral>> getReferrals() {
		return referrals;
	}

	LiveData<Boolean> getLoading() {
		return loading;
	}

	LiveData<Boolean> getEnabled() {
		return enabled;
	}

	LiveData<Integer> getRemaining() {
		return remaining;
	}

	LiveData<Double> getPayout() {
		return payout;
	}

	LiveData<Double> getAmount() {
		return amount;
	}

	LiveData<Integer> getPending() {
		return pending;
	}

	LiveData<BonusDisplayMode> getAvailability() {
		return availability;
	}

	LiveData<Integer> getLimit() {
		return limit;
	}

	/**
	 * The result does not come back from this call; it arrives through onReferralSettingsEvent,
	 * which clears loading again. If the activity is gone, loading is not touched.
	 */
	void fetchReferralSettings() {
		BaseActivity activity = activityRef.get();
		if (activity != null) {
			loading.postValue(true);
			ProviderModule.providePrimaryService().requestReferralSettings(source, activity, user.getUserId());
		}
	}

	@Subscribe
	public void onReferralSettingsEvent(ReferralSettingsEvent event) {
		// A null settings object and an unsuccessful one both take the else branch, which posts
		// only success=false and leaves every other value as it was.
		ReferralSettings settings = event.getSettings();
		if (settings != null && settings.isSuccess()) {
			// postValue lets this handler run on any thread; observers get the values on the main
			// thread, and if several posts land before delivery, only the last one is kept.
			success.postValue(settings.isSuccess());
			referrals.postValue(settings.getReferrals());
			// Remaining is cap minus count; for example, cap 10 and count 3 give 7, and a count
			// above the cap gives a negative number.
			remaining.postValue((settings.getBonusCap() - settings.getBonusCount()));
			enabled.postValue(!settings.isSuppressed());
			payout.postValue(settings.getBonusAmount());
			amount.postValue(settings.getEarnings());
			pending.postValue(settings.getBonusCount());
			limit.postValue(settings.getBonusCap());
			availability.postValue(computeAvailability(settings));
		} else {
			success.postValue(false);
		}
		// Cleared in both branches, so the spinner stops on failure as well.
		loading.postValue(false);
	}

	@NonNull
	private BonusDisplayMode computeAvailability(ReferralSettings settings) {
		boolean hasNoPending = settings.getBonusCount() == 0;
		boolean hasDisabled = !settings.isBonusEligible();
		boolean hasNoReferral = (settings.getBonusCap() - settings.getBonusCount()) == 0;

		// Used when the user is eligible, at least one referral remains and the count is non-zero.
		BonusDisplayMode availability = BonusDisplayMode.FULL_AVAILABILITY;

		// The branches are checked from the top and the first match wins. Cap 0, count 0 gives
		// RESTRICTED; cap 5, count 5, eligible gives ONLY_BONUS_AMOUNT; cap 5, count 2, not
		// eligible gives ONLY_REFERRAL_SHARING; cap 5, count 0, eligible gives
		// FULL_AVAILABILITY_UNCAPPED.
		if (hasNoReferral && (hasNoPending || hasDisabled || !settings.isBonusEligible())) {
			availability = BonusDisplayMode.RESTRICTED;
		}
		else if (hasNoReferral) {
			availability = BonusDisplayMode.ONLY_BONUS_AMOUNT;
		}
		else if (hasDisabled) {
			availability = BonusDisplayMode.ONLY_REFERRAL_SHARING;
		} else if (hasNoPending) {
			availability = BonusDisplayMode.FULL_AVAILABILITY_UNCAPPED;
		}

		return availability;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		// Unregistering stops the bus from delivering events to a cleared ViewModel and from
		// holding a reference to it.
		BusProvider.getInstance().unregister(this);
	}

	/**
	 * Holds the activity weakly as well.
	 */
	public static class ReferFriendViewModelFactory extends ViewModelProvider.NewInstanceFactory {
		private WeakReference<BaseActivity> activityRef;
		private int source;

		ReferFriendViewModelFactory(final BaseActivity activity, int source) {
			this.activityRef = new WeakReference<>(activity);
			this.source = source;
		}

		@Override
		@NonNull
		public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
			// modelClass is ignored and a ReferFriendViewModel is always built; if the activity
			// has already been collected, the new ViewModel gets null and its fetches do nothing.
			return (T) new ReferFriendViewModel(activityRef.get(), source);
		}
	}
}
