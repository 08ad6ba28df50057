/*
 * Holds Learn and Earn question lists for observers in a LiveData, filled from bus events. The
 * view model registers on the event bus when it is created and unregisters when it is cleared.
 * Each question event either marks today's dialog and answer as done in preferences, or counts
 * another showing when the list has questions. Either way it then posts the list to the LiveData.
 * Events carrying a null list, or an unfinished list with no questions, change nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionEvent;
import com.squareup.otto.Subscribe;

public class LearnAndEarnViewModel extends ViewModel {

    /**
     * Filled only by the event handler through postValue; the getter returns this same instance,
     * so observers can attach through either.
     */
    public MutableLiveData<LearnAndEarnQuestionList> learnAndEarnQuestions = new MutableLiveData<>();

    public LearnAndEarnViewModel() {
        // Registering here and unregistering in onCleared keeps the subscription to the view
        // model's lifetime, so events arriving after it is cleared are not delivered to it.
        BusProvider.getBus().register(this);
    }

    public MutableLiveData<LearnAndEarnQuestionList> getLearnAndEarnQuestions() {
        return learnAndEarnQuestions;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onLearnAndEarnQuestionEvent(LearnAndEarnQuestionEvent questionEvent) {
        LearnAndEarnQuestionList questionList = questionEvent.getQuestionList();
        final InboxDollarsApplication app = InboxDollarsApplication.instance;
        final SharedPreferences preferences = app.getPreferences();
        if (questionList != null) {
            // A finished list records both the dialog and the answer for today before posting, so
            // readers of those preferences see the update once observers get the list.
            if (questionList.isDone()) {
                PreferencesHelper.markLeDialogSeenToday(app, preferences);
                PreferencesHelper.markLeQuestionAnsweredToday(app, preferences);
                learnAndEarnQuestions.postValue(questionList);
            } else {
                if (!CollectionUtils.isEmpty(questionList.getQuestions())) {
                    // The counter is only raised while it is at most 2, so it grows 0, 1, 2, 3 and
                    // then stops at 3; the list is still posted after that.
                    if (PreferencesHelper.getLeShownTimes(app, preferences) <= 2) {
                        PreferencesHelper.incrementLeShownTimes(app, preferences);
                    }
                    // postValue hands the value to the main thread, so observers receive it
                    // afterwards rather than during this call.
                    learnAndEarnQuestions.postValue(questionList);
                }
            }
        }
    }
}
