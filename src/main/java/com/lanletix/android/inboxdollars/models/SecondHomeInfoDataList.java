/*
 * Wraps a list of feed items as a Serializable model; it can be built empty or from an existing
 * list.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SecondHomeInfoDataList extends BaseModel implements Serializable{

    private static final long serialVersionUID = -3254945538813894716L;
    /**
     * Starts empty, so getItems does not return null for a default-constructed instance.
     */
    private ArrayList<SecondHomeInfoData> items = new ArrayList<>();

    public SecondHomeInfoDataList() {
    }

    public ArrayList<SecondHomeInfoData> getItems() {
        return items;
    }

    public void setItems(ArrayList<SecondHomeInfoData> items) {
        this.items = items;
    }

    /**
     * Stores the given list reference without copying it, so later changes by the caller show up
     * here.
     */
    public SecondHomeInfoDataList(ArrayList<SecondHomeInfoData> items) {
        this.items = items;
    }
}
