package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakCallbackHolder implements NavigationContract {

    /**
     * Held weakly so this holder does not keep the callback alive.
     */
    public WeakReference<NavigationContract.Callback> callbackRef;

    @Override
    public NavigationContract.Callback getListener() {
        // Null when no listener was set or it has been collected.
        NavigationContract.Callback ret;
        if(null!=callbackRef){
            ret = callbackRef.get();
        }
        else{
            ret = null;
        }
        return ret;
    }

    @Override
    public void setListener(NavigationContract.Callback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void refresh() {
        Callback listener = getListener();
        if(null!=listener){
            listener.run();
        }
    }
}
