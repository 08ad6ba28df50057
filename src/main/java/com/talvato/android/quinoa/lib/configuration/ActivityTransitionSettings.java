/*
 * Records which transitions (ENTER, EXIT) are enabled for each activity kind, as string lists that
 * Gson fills from the JSON keys walking, bicycling and in_vehicle. hasActivityTransition maps a
 * numeric activity type and transition type to the matching list, then checks that list for the
 * matching string.
 */
package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionSettings {
    private static final String ENTER_TYPE = "ENTER";
    private static final String EXIT_TYPE = "EXIT";

    @SerializedName("walking")
    private List<String> walkingTransitions;

    @SerializedName("bicycling")
    private List<String> bicyclingTransitions;

    @SerializedName("in_vehicle")
    private List<String> inVehicleTransitions;

    /**
     * Starts with empty lists, so a default instance reports no transitions. Gson uses this
     * constructor, so a key missing from the JSON keeps its empty list.
     */
    public ActivityTransitionSettings() {
        walkingTransitions = new ArrayList<>();
        bicyclingTransitions = new ArrayList<>();
        inVehicleTransitions = new ArrayList<>();
    }

    public List<String> getBicyclingTransitions() {
        return bicyclingTransitions;
    }

    public List<String> getInVehicleTransitions() {
        return inVehicleTransitions;
    }

    public List<String> getWalkingTransitions() {
        return walkingTransitions;
    }

    // activityType: 0 = in vehicle, 1 = on bicycle, 7 = walking; transitionType: 0 = enter, 1 = exit
    public boolean hasActivityTransition(int activityType, int transitionType) {
        // Example: activityType 1 with transitionType 1 is true only if bicyclingTransitions
        // contains "EXIT". contains uses equals, so the match is exact and case-sensitive, and
        // "exit" does not count.
        switch (activityType) {
            case 0:
                return (transitionType == 0 && inVehicleTransitions.contains(ENTER_TYPE)) || (transitionType == 1 && inVehicleTransitions.contains(EXIT_TYPE));
            case 1:
                return (transitionType == 0 && bicyclingTransitions.contains(ENTER_TYPE)) || (transitionType == 1 && bicyclingTransitions.contains(EXIT_TYPE));
            case 7:
                return (transitionType == 0 && walkingTransitions.contains(ENTER_TYPE)) || (transitionType == 1 && walkingTransitions.contains(EXIT_TYPE));
            // Any unlisted activity code returns false. Within each listed case, a transition type
            // other than 0 or 1 also returns false.
            default:
                return false;

        }
    }

    /**
     * The given lists are stored by reference, so anything the caller later changes in them shows
     * up here.
     */
    public ActivityTransitionSettings(@NonNull List<String> walkingTransitions, @NonNull List<String> bicyclingTransitions, @NonNull List<String> inVehicleTransitions) {
        this.walkingTransitions = walkingTransitions;
        this.bicyclingTransitions = bicyclingTransitions;
        this.inVehicleTransitions = inVehicleTransitions;
    }
}
