/*
 * Otto subscriber that forwards PlutoSwitchEvent to a PlutoSwitchListener2 held weakly, and calls
 * its reset when onPlutoSwitch returns true.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.events.PlutoSwitchEvent;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public final class PlutoSwitchListener {

    /**
     * Weak, so the bus registration does not keep the callback alive; events that arrive after it
     * is collected are dropped.
     */
    public WeakReference<PlutoSwitchListener2> target;

    public PlutoSwitchListener(PlutoSwitchListener2 target){
        this.target = new WeakReference<>(target);
    }

    @Subscribe
    public void onPlutoSwitchEvent(PlutoSwitchEvent event){
        PlutoSwitchListener2 callBack = this.target.get();
        if(null!=callBack){
            if(callBack.onPlutoSwitch(event)){
                callBack.reset();
            }
        }
    }
}
