package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One ad network's slot in the waterfall. It reports to the activity, which is its
 * WaterfallListener.
 */
public abstract class AdFragment extends Fragment {

    /** Loads the ad again with the (merged) arguments. */
    public abstract void reset();

    /** The activity gave up waiting for this ad. */
    public abstract void onTimeout();

    /** Null once the activity is gone or finishing, so a late ad event moves nothing on. */
    protected WaterfallListener getWaterfallListener() {
        return getActivity() instanceof WaterfallListener && !getActivity().isFinishing() ? (WaterfallListener) getActivity() : null;
    }
}
