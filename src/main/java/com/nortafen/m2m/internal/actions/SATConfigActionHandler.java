/*
 * Applies a sniff-and-tell configuration from the action config and starts special beacon ranging
 * with it. handle stores next_range_time and sleep_before_range_time, each 0 when absent, plus the
 * optional survey_id and the current time in milliseconds, in SniffAndTellConfig, then saves it.
 * It then passes the saved sleep and range values, narrowed to int, to
 * BeaconServiceControl.doSpecialRanging. The location interval and the local sleep value appear
 * only in a log line.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;

import com.nortafen.m2m.internal.BeaconServiceControl;
import com.nortafen.m2m.internal.data.SniffAndTellConfig;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;

import java.util.Date;

import org.json.JSONObject;

public class SATConfigActionHandler extends ActionHandler {
    private static String TAG = "inmarket." + SATConfigActionHandler.class.getSimpleName();
    /**
     * Set from the handler context on each handle call, then used for the logged package name and
     * the ranging call.
     */
    private Context configContext = null;
    public SATConfigActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public void handle(ActionHandlerContext context) {
        configContext = context.androidContext();
        SniffAndTellConfig satconfig = new SniffAndTellConfig(context.androidContext());
        // Narrowed only for the log line; the config stores the long value.
        int sleepOff = (int) this.config.optLong("sleep_before_range_time", 0);
        long timetocheck = LocationManager.singleton(context.androidContext()).getCurrentInterval(context.androidContext());

        Log.PUB_INFO.i("inmarket.M2M", "static startSleeping() SPECIAL entered for "+ configContext.getPackageName() +" for " + timetocheck + " with " + sleepOff);
        satconfig.setRange_for_next_notify_wild(this.config.optLong("next_range_time", 0));
        satconfig.setSleep_for_next_notify_wild(this.config.optLong("sleep_before_range_time", 0));

        // A missing survey_id stores null through the fallback argument.
        satconfig.setSurvey_id(this.config.optString("survey_id",null));
        satconfig.setSurveyTimesatamp(new Date().getTime());
        satconfig.save();
        // Casting to int wraps values above Integer.MAX_VALUE; for example, 2,147,483,648 becomes
        // -2,147,483,648.
        BeaconServiceControl.doSpecialRanging(configContext,(int)satconfig.getSleep_for_next_notify_wild(),(int)satconfig.getRange_for_next_notify_wild());
        return;
     }

}
