/*
 * Reference-counts requests for one shared progress dialog on the current activity. acquire shows
 * the dialog when the count goes from zero to one. release schedules a delayed dismiss when the
 * count returns to zero. suspend and resume block and restore showing. All state is static and
 * shared by every caller, and both showing and dismissing find the dialog by
 * ProgressDialogFragment.TAG in the support fragment manager of the current FragmentActivity,
 * taken from the application object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

public class LoadingDialogManager {

	public static final int DISMISS_DELAY_MS = 300;

	public static final int MIN_COUNT = 0;

	/**
	 * Number of acquire calls not yet released; dismissAll resets it to zero.
	 */
	public static volatile int pendingCount;

	/**
	 * Cleared by suspend; while it is false, showDialog returns at once, but acquire and release
	 * still adjust the count.
	 */
	public static boolean showAllowed = true;

	public static DismissDialogRunnable dismissTask = new DismissDialogRunnable();

	/**
	 * Bound to the main looper so the dismiss runs on the UI thread whichever thread released.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized void acquire() {
		pendingCount++;
		if (MIN_COUNT + 1 == pendingCount) {
			showDialog();
		}
	}

	/**
	 * A release leaving a count of zero schedules a dismiss 300 ms later; the count never drops
	 * below zero. A showDialog before then cancels it.
	 */
	public static synchronized void release() {
		if (pendingCount > MIN_COUNT) {
			pendingCount--;
			if (MIN_COUNT == pendingCount) {
				handler.postDelayed(dismissTask, DISMISS_DELAY_MS);
			}
		}
	}

	public static void showDialog() {
		if (!showAllowed) {
			return;
		}
		// Cancels a pending delayed dismiss, so a release at 0 ms followed by an acquire at 100 ms
		// keeps the existing dialog up instead of closing it at 300 ms.
		handler.removeCallbacks(dismissTask);
		Context context = InboxDollarsApplication.appContext.getCurrentActivity();
		if (context == null || !(context instanceof FragmentActivity)) {
			return;
		}

		try {
			FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
			final String TAG = ProgressDialogFragment.TAG;
			if (fm.findFragmentByTag(TAG) != null) {
				return; // dialog is already shown
			}
			Bundle args = new Bundle();
			args.putString("dialog_message", context.getString(R.string.please_wait));
			ProgressDialogFragment.newInstance(args).show(fm, TAG);
		} catch (Exception e) {

		}
	}

	public static synchronized void dismissAll() {
		handler.post(dismissTask);
		// The dismiss is posted with no delay, so it runs on the next main-loop turn whatever the
		// count was.
		pendingCount = MIN_COUNT;
	}

	public static synchronized void suspend() {
		showAllowed = false;
		// The count is left as it is, so resume can show the dialog again if acquisitions are
		// still pending.
		handler.post(dismissTask);
	}

	public static synchronized void resume() {
		showAllowed = true;
		if (pendingCount > MIN_COUNT) {
			showDialog();
		}
	}

	public static class DismissDialogRunnable implements Runnable {

		@Override
		public void run() {
			Activity context = InboxDollarsApplication.appContext.getCurrentActivity();
			if (context == null || !(context instanceof FragmentActivity)) {
				return;
			}

			try {
				FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
				final String TAG = ProgressDialogFragment.TAG;
				DialogFragment f = (DialogFragment) fm.findFragmentByTag(TAG);
				if (f != null) {
					f.dismiss();
				}
			} catch (Exception e) {

			}
		}
	}
}
