/*
 * Decides when to show an in-app survey prompt and requests it by posting NpsRequestedEvent on the
 * event bus. A singleton, created on first use, registers itself on the bus and tracks login state
 * from logout and resume events. While the user is logged in, each screen hit adds one to a
 * counter stored under the current membership day number. Each such increment, and each home info
 * response that asks for the question, schedules a delayed check on the main thread. The check
 * needs the stored key, an unset flag, a count of at least MIN_COUNT, and no open dialog other
 * than a progress dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.navigation.events.ScreenHitEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

public class InAppPromptManager
{
	/**
	 * The smallest counted number of screen hits that allows the prompt: a count of 2 fails the
	 * check and a count of 3 passes.
	 */
	public static final int MIN_COUNT = 3;
	/**
	 * Used both before counting a screen hit and before running the check, so a hit waits about
	 * 600 ms in total before a prompt can be requested.
	 */
	public static final int DELAY_MS = 300;

	public static InAppPromptManager instance;
	/**
	 * Bound to the main looper, so the delayed counting and checks run on the UI thread.
	 */
	public Handler handler;
	/**
	 * Changed only by bus events; it starts false, so screen hits and home info are ignored until
	 * a logged-in resume event arrives.
	 */
	public boolean loggedIn = false;

	public static InAppPromptManager getInstance()
	{
		if (instance == null)
		{
			instance = new InAppPromptManager();
			// The subscriber methods receive events only after this first getInstance call has
			// registered the instance.
			BusProvider.getBus().register(instance);
		}
		return instance;
	}

	public void incrementPromptCount()
	{
		// Counts are kept per membership day number, so each day number has its own count.
		String userKey = UserPreferencesStore.getInstance().getMembershipDayNumber();
		final SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);

		int count = userPreferences.getIntForKey(userKey);
		count++;

		userPreferences.setIntForKey(userKey, count);
	}

	public boolean canShowPrompt()
	{
		boolean canShow = true;
		final Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
		int activityAvailable = activity != null ? 1 : 0;
		boolean dialogAvailable = false;

		if (activity instanceof FragmentActivity)
		{
			FragmentActivity fragmentActivity = (FragmentActivity) activity;

			// An open DialogFragment blocks the prompt unless it is a ProgressDialogFragment.
			for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments())
			{
				if (fragment instanceof DialogFragment)
				{
					if (!(fragment instanceof ProgressDialogFragment))
					{
						dialogAvailable = true;
					}
				}
			}
		}

		// For example, no current activity gives false, and an activity whose only dialog is a
		// progress dialog gives true.
		canShow = (activityAvailable != 0 && !dialogAvailable);

		return canShow;
	}

	@Subscribe
	public void onUserLoggedOut(ActivityHolder holder)
	{
		loggedIn = false;
	}

	@Subscribe
	public void onLoggedInUserResumed(ActivityHolder2 holder)
	{
		loggedIn = true;
	}

	@Subscribe
	public void onAppForegrounded(final ContextHolder2 holder)
	{
		final Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
		// Refreshes only when the foreground activity is a BaseActivity and a non-empty session
		// exists.
		if (activity != null && activity instanceof BaseActivity)
		{
			final String session = ViewModelRegistry.get(AccountStore.class).getSession();
			if (!TextUtils.isEmpty(session))
			{
				ProviderModule.provideSecondaryService().request(45, (BaseActivity) activity, session, "basics");
			}
		}
	}

	@Subscribe
	public void onScreenHit(final ScreenHitEvent event)
	{
		if (loggedIn)
		{
			// Waits DELAY_MS before counting the hit, and counting then schedules a further
			// delayed check.
			this.handler.postDelayed(() -> onScreenShown(), DELAY_MS);
		}
	}

	public void onScreenShown()
	{
		incrementPromptCount();
		scheduleCheck();
	}

	public void checkAndShowPrompt()
	{
		if (meetsPromptConditions())
		{
			if (canShowPrompt())
			{
				final String userKey = UserPreferencesStore.getInstance().getMembershipDayNumber();
				final SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);

				userPreferences.setBooleanFlag(userKey, true);
				BusProvider.getBus().post(new NpsRequestedEvent());
			}
		}
	}

	public void scheduleCheck()
	{
		this.handler.postDelayed(() -> checkAndShowPrompt(), DELAY_MS);
	}

	public boolean meetsPromptConditions()
	{
		final String userKey = UserPreferencesStore.getInstance().getMembershipDayNumber();
		final SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);

		int promptCount = userPreferences.getIntForKey(userKey);

		// Boolean.TRUE.equals treats a null as false, so hasKey must return true and hasFlag
		// anything other than true; for example, count 3 with hasKey true and hasFlag null passes.
		return Boolean.TRUE.equals(userPreferences.hasKey(userKey))
				&& !Boolean.TRUE.equals(userPreferences.hasFlag(userKey)) && MIN_COUNT <= promptCount;
	}

	@Subscribe
	public void onHomeInfoLoadedEvent(final HomeInfoLoadedEvent event)
	{
		final HomeInfo homeInfo = event.getHomeInfo();

		if (loggedIn && homeInfo != null && homeInfo.isSuccess())
		{
			// Stores the new day number first, so later counts and checks use the key from this
			// response.
			UserPreferencesStore.getInstance().setMembershipDayNumber(homeInfo.getMembershipDayNumber());

			if (homeInfo.isDisplayNPSQuestion())
			{
				final SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);
				// Marks the day number and then schedules a check; whether the prompt shows still
				// depends on the count, the flags and any open dialogs.
				userPreferences.setStoredFlag(homeInfo.getMembershipDayNumber(), true);
				scheduleCheck();
			}
		}
	}

	public InAppPromptManager()
	{
		this.handler = new Handler(Looper.getMainLooper());
	}
}
