/*
 * Creates the header for a fragment and switches it between landscape and portrait handling as the
 * device rotates. The holder enables an orientation listener when it is built and disables it when
 * the owner's lifecycle reaches ON_DESTROY. The listener reaches the header only through a weak
 * reference to the holder.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.lanletix.android.inboxdollars.ui.headers.XPHeader;

import java.lang.ref.WeakReference;

public class OrientationHeaderHolder {

    public static final int DEFAULT_VALUE = 0;
    public HeaderView xpHeader;
    private final OrientationListener orientationListener;

    public OrientationHeaderHolder(BaseFragment owner, boolean showConfetti) {
        xpHeader = XPHeader.create(owner, showConfetti, DEFAULT_VALUE);
        orientationListener = new OrientationListener(owner.getActivity(), this);
        orientationListener.enable();
        // Without this observer the sensor listener would stay enabled after the fragment is
        // destroyed.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                orientationListener.disable();
            }
        });
    }

    public static HeaderView getHeaderOf(OrientationHeaderHolder owner) {
        return owner.xpHeader;
    }

    public HeaderView getHeader() {
        return xpHeader;
    }

    public static class OrientationListener extends OrientationEventListener {

        public static final int DEFAULT_DELAY = 15;
        public WeakReference<OrientationHeaderHolder> ownerRef;

        public OrientationListener(Context context, OrientationHeaderHolder owner) {
            super(context);
            this.ownerRef = new WeakReference<>(owner);
        }

        public boolean isLandscape(int orientation) {
            // Covers 75 to 135 degrees inclusive: 90 counts as landscape, while 0 and 270 count as
            // portrait.
            return orientation >= DEFAULT_DELAY * 5 && orientation <= DEFAULT_DELAY * 7;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            OrientationHeaderHolder owner = ownerRef.get();
            // Skips the event once the holder is collected or its header is null.
            if (null == owner || null == OrientationHeaderHolder.getHeaderOf(owner)) {
                return;
            }

            // Runs on every sensor event, not only when the range changes, so onLandscape or
            // onPortrait is called again and again.
            if (isLandscape(orientation)) {
                OrientationHeaderHolder.getHeaderOf(owner).onLandscape();
            } else {
                OrientationHeaderHolder.getHeaderOf(owner).onPortrait();
            }
        }
    }
}
