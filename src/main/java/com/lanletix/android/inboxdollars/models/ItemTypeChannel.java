/*
 * Channel kinds, each tied to a lowercase key string. getIconResource turns that key into a
 * drawable resource.
 */
package com.lanletix.android.inboxdollars.models;

import com.lanletix.android.inboxdollars.R;

public enum ItemTypeChannel {

    Offers("offers"),
    Surveys("surveys"),
    Paidemail("mailbox"),
    Apps("apps"),
    Search("search"),
    Default("default"),;

    private String key;

    ItemTypeChannel(String key) {
        this.key = key;
    }


    public static ItemTypeChannel[] all() {
        return new ItemTypeChannel[]{Offers,Surveys,Paidemail,Apps,Search, Default};
    }

    public int getIconResource(){

        // Switches on the key string, not the constant. A key with no case falls to
        // ic_channel_default, so a new constant needs its own case here to get a specific icon.
        // For example, Paidemail has the key "mailbox" and gets email_icon.
        switch (getKey()){
            case "surveys": return R.drawable.surveys_icon;
            case "offers": return R.drawable.offers_icon;
            case "search": return R.drawable.search_icon;
            case "apps": return R.drawable.app_icon_instant;
            case "mailbox": return R.drawable.email_icon;
            case "default": default: return R.drawable.ic_channel_default;
        }
    }

    public String getKey() {
        return key;
    }
}
