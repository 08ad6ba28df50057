package com.nortafen.m2m.internal.actions;

import android.content.Context;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

import java.util.Iterator;

import org.json.JSONObject;

/** Class with information about the system the action handler is acting on. Its most important
 *  field is the application Context
 */
public class ActionHandlerContext {

    private static String TAG = "inmarket." + ActionHandlerContext.class.getSimpleName();

    /* The android Context in which the ActionHandler is running */
    private Context androidContext;

    /** A collection of fields used for text replacement. The string in question should have
     *  placeholders of the form {fieldname} where the fieldname is a key here. If a field is
     *  found, the placeholder is substituted with the field's value. */
    private JSONObject fields;


    /**
     * With this constructor androidContext stays null until androidContext(Context) is called.
     * replaceFields passes that context to M2MSvcConfig.instance.
     */
    public ActionHandlerContext() {
        fields = State.singleton().getDecisionData().getActionHandlerReplacementFields();
    }

    public Context androidContext() {
        return androidContext;
    }

    /** Replaces values in the string. The syntax is {key}, and it uses the fields */
    public String replaceFields(String format) {
        if (format == null || fields == null) return format;
        // The fields object's lock is held for the whole iteration over its keys.
        synchronized (fields) {
            Iterator<String> keyIter = fields.keys();
            while (keyIter.hasNext()) {
                try {
                    String key = keyIter.next();
                    Object value = fields.get(key);
                    if (value != null)
                        format = format.replace("{" + key + "}", (String) value);
                }catch(Exception e){
                    Log.w(TAG, "Exception", e);
                }
            }
        }
        // {publisher_user_id} is substituted after the fields, so a field with that same key takes
        // precedence.
        String puid = M2MSvcConfig.instance(androidContext).getPublisherUserId();
        if (puid != null) {
            format = format.replace("{publisher_user_id}", puid);
        }
        return format;
    }

    public ActionHandlerContext(Context androidContext) {
        this.androidContext = androidContext;
        fields = State.singleton().getDecisionData().getActionHandlerReplacementFields();
    }

    public ActionHandlerContext androidContext(Context context) {
        this.androidContext = context;
        return this;
    }
}
