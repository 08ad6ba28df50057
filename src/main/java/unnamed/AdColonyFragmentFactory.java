package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the waterfall fragment for AdColony. The AdColony SDK is not part of this build, so the
 * fragment has no ad to show and reports a failed load, and the waterfall moves on.
 */
public class AdColonyFragmentFactory {

    public static AdFragment newInstance() {
        return new AdColonyAdFragment();
    }

    public static class AdColonyAdFragment extends AdFragment {
        private boolean done;

        @Override
        public void onResume() {
            super.onResume();
            reset();
        }

        @Override
        public void reset() {
            done = false;
            // Reported after the current fragment transaction, since the activity then replaces this fragment.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WaterfallListener listener = getWaterfallListener();
                    if (!done && listener != null) {
                        done = true;
                        listener.onAdFailed();
                    }
                }
            });
        }

        @Override
        public void onTimeout() {
            done = true;
        }
    }
}
