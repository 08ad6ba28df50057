package unnamed;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.TeltelinAdUtils;
import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;
import com.teltelin.adsdk.vo.NCraveAd;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Runs the rewarded video flow of the Teltelin ad SDK for the ncrave screens: loadAd readies the
 * SDK, showAd/requestAd start its ad activity, and the SDK's AdListener results become the state,
 * messages and rewards the screens observe.
 */
public class NcraveViewModel extends ViewModel implements TeltelinAdManager.AdListener {

    private static final String TAG = NcraveViewModel.class.getSimpleName();
    /** Placeholders: the ncrave publisher id and API key of the app. */
    public static final String PUBLISHER_ID = "NCRAVE_PUBLISHER_ID";
    public static final String API_KEY = "NCRAVE_API_KEY";

    private final WeakReference<Activity> activityRef;
    private final int requestCode;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isReady = new MutableLiveData<>(false);
    private final MutableLiveData<NcraveReward> pendingReward = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Pair<NcraveReward, String>> rewardEvents = new MutableLiveData<>();
    private AdState adState;
    private NCraveAd currentAd;
    private boolean watched;

    public NcraveViewModel(Activity activity, int requestCode) {
        this.activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
    }

    public AdState getAdState() {
        return adState;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsReady() {
        return isReady;
    }

    public LiveData<NcraveReward> getPendingReward() {
        return pendingReward;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Pair<NcraveReward, String>> getRewardEvents() {
        return rewardEvents;
    }

    /** Initialises the ad SDK once per process with the app's ncrave source; then the screen is ready. */
    public void loadAd() {
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (!TeltelinAdUtils.isInitialized()) {
            LinkedList<BaseAd> queue = new LinkedList<>();
            queue.add(new TeltelinAd(PUBLISHER_ID, API_KEY));
            TeltelinAdUtils.init(activity.getApplication(), new TeltelinAdConfig.Builder()
                    .setAdsQueue(queue)
                    .setDeviceIDFA(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .setWinner(true)
                    .setEnablePauseButton(true)
                    .build());
        }
        isReady.setValue(true);
    }

    /** Starts the SDK's ad flow (MainAdsActivity) with this view model as its listener. */
    public void showAd() {
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (!TeltelinAdUtils.isInitialized()) loadAd();
        TeltelinAdUtils.launch(activity, this, null);
    }

    /** The next ad, asked for from the interstitial after a reward. */
    public void requestAd() {
        showAd();
    }

    /** The member's reaction to the last reward ("active_like", "active_dislike", "timeout"). */
    public void trackProgress(String reaction, boolean isFinal) {
        Log.i(TAG, "ncrave reaction " + reaction + " (screen " + requestCode + ", final " + isFinal + ")");
        NcraveReward reward = pendingReward.getValue();
        if (reward != null) {
            reward.setHandled(true);
            rewardEvents.setValue(new Pair<>(reward, "status"));
        }
    }

    @Override
    public void onAdFlowStart() {
        adState = null;
        currentAd = null;
        watched = false;
        isLoading.setValue(true);
    }

    @Override
    public void onAdRequested(AdSource source) {
    }

    @Override
    public void onAdStarted(AdSource source, NCraveAd nCraveAd) {
        currentAd = nCraveAd;
    }

    @Override
    public void onAdFinished(AdSource source, boolean fillRate) {
        // MainAdsActivity reports the ad screen's RESULT_OK (watched to the end) as status 5, which
        // arrives here as fillRate == false.
        watched = !fillRate;
        adState = AdState.SUCCESS;
    }

    @Override
    public void onAdNotFound(AdSource source, String msg) {
        adState = AdState.NOT_FOUND;
        errorMessage.setValue(msg);
    }

    @Override
    public void onAdFlowFinished() {
        isLoading.setValue(false);
        if (adState == AdState.SUCCESS) {
            NcraveReward reward = new NcraveReward(currentAd != null ? currentAd.getReward() : null, watched);
            pendingReward.setValue(reward);
            rewardEvents.setValue(new Pair<>(reward, "reward"));
        } else if (adState == null) {
            adState = AdState.FAILURE;
            errorMessage.setValue("The video could not be shown.");
        }
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Activity activity;
        private final int requestCode;

        public Factory(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new NcraveViewModel(activity, requestCode);
        }
    }
}
