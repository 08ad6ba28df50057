/*
 * Partial NavigationContract that keeps its listener through a weak reference and implements
 * refresh by running that listener if it is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakCallbackHolder implements NavigationContract {

    public WeakReference<NavigationContract.Callback2> callbackRef;

    @Override
    public NavigationContract.Callback2 getListener() {
        NavigationContract.Callback2 ret;
        // The reference is null until setListener is first called, and the referent may also have
        // been collected; both cases yield null.
        if(null!=callbackRef){
            ret = callbackRef.get();
        }
        else{
            ret = null;
        }
        return ret;
    }

    @Override
    public void setListener(NavigationContract.Callback2 callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void refresh() {
        Callback2 listener = getListener();
        if(null!=listener){
            listener.run();
        }
    }
}
