package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;

import java.util.List;

/**
 * Makes the waterfall fragment that shows an AerServ interstitial for a placement.
 */
public class AerServFragmentFactory {

    private static final String KEY_PLACEMENT = "placement";

    public static AdFragment newInstance(String placement) {
        AerServAdFragment fragment = new AerServAdFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PLACEMENT, placement);
        fragment.setArguments(args);
        return fragment;
    }

    public static class AerServAdFragment extends AdFragment implements AerServEventListener {
        private boolean done;

        @Override
        public void onResume() {
            super.onResume();
            reset();
        }

        @Override
        public void reset() {
            done = false;
            String placement = getArguments() != null ? getArguments().getString(KEY_PLACEMENT) : null;
            final AerServConfig config = new AerServConfig(getActivity(), placement).setEventListener(this);
            // Shown after the current fragment transaction, since its events may replace this fragment.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new AerServInterstitial(config).show();
                }
            });
        }

        @Override
        public void onTimeout() {
            done = true;
        }

        @Override
        public void onAerServEvent(AerServEvent event, List<Object> args) {
            WaterfallListener listener = getWaterfallListener();
            if (done || listener == null) {
                return;
            }
            if (event == AerServEvent.AD_LOADED) {
                listener.onAdLoaded();
            } else if (event == AerServEvent.AD_IMPRESSION) {
                done = true;
                listener.onAdCompleted();
            } else if (event == AerServEvent.AD_FAILED) {
                done = true;
                listener.onAdFailed();
            }
        }
    }
}
