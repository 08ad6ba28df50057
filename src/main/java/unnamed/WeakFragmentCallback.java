/*
 * Dialog button listener that forwards any click to a Callback2 held weakly, so the dialog does
 * not keep it alive; once it is collected, clicks do nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakFragmentCallback implements MessageDialogFragment.OnDialogButtonListener {

    public WeakReference<Callback2> callbackRef;

    public WeakFragmentCallback(Callback2 callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onButtonClick(int which) {
        Callback2 callback = callbackRef.get();
        if (callback != null) {
            callback.onComplete();
        }
    }
}
