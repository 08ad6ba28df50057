/*
 * Decides per install whether each A/B test applies and which variant the user sees, and maps
 * event names to the tests that track them. A random id is drawn once and persisted in LocalData;
 * comparing it against audience × Integer.MAX_VALUE sets a config's active flag, and its lowest
 * bit picks variant a or b. Analytics.fireEvent calls handleAsAbTestEvent, which emits
 * eventName_testName_variant through pureFireEvent for each registered test whose config is both
 * active and enabled.
 */
package com.nortafen.m2m.internal.analytics.abTests;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestBase;
import com.nortafen.m2m.internal.data.LocalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AbTestsManager {
    private static final String STORAGE_AB_TEST_MANAGER = "AB_TEST_MANAGER";
    private static final String VAR_AB_TEST_USER_ID = "ab_test_user_id";
    private static final int MAX_AB_TEST_USER_ID = Integer.MAX_VALUE;
//    event name -> names of the ab-tests that track it
    private HashMap<String, ArrayList<String>> currentAbTestsEvents= new HashMap<>();
    private int abTestUserId = -1;
    private HashMap<String, AbTestConfig> abTestsConfigs = new HashMap<>();
    private LocalData localData;

    public AbTestsManager(LocalData localData) {
        this.localData = localData;
    }

    private int getUniqueInstanceId() {
        // Cached in memory after the first read; -1 means both not yet loaded and nothing stored.
        if (abTestUserId == -1) {
            abTestUserId = localData.getInt(STORAGE_AB_TEST_MANAGER, VAR_AB_TEST_USER_ID, -1);
        }
        if (abTestUserId == -1) {
            // nextInt returns 0 to MAX-1, so a fresh id is never -1, and it is stored so later
            // runs reuse it.
            abTestUserId = new Random().nextInt(MAX_AB_TEST_USER_ID);
            localData.putInt(STORAGE_AB_TEST_MANAGER, VAR_AB_TEST_USER_ID, abTestUserId);
        }
        return abTestUserId;
    }

    private boolean isCurrentUserMatchesAudience(@NonNull Float audience) {
        // Example: audience 0.25 gives about 536870912, so ids up to that, roughly a quarter of
        // the range, make the test active; audience 1.0 includes every id.
        float maxCurrent = audience * MAX_AB_TEST_USER_ID;
        return getUniqueInstanceId() <= maxCurrent;
    }

    public synchronized void addAbTestEvent(String abTestName,String eventName) {
        ArrayList<String> eventTests = currentAbTestsEvents.get(eventName);
        if (eventTests == null) {
            eventTests = new ArrayList<>();
            currentAbTestsEvents.put(eventName,eventTests);
        }
        // Duplicates are skipped so one event fires each test's copy only once.
        if (!eventTests.contains(abTestName)) {
            eventTests.add(abTestName);
        }
    }

    public synchronized void configureAbTest(AbTestConfig abTestConfig) {
        abTestConfig.setActive(isCurrentUserMatchesAudience(abTestConfig.getAudience()));
//        put to map of configs
        abTestsConfigs.put(abTestConfig.getName(),abTestConfig);
    }

    public void fireAbTestEvent(Analytics analytics,String event,String abTestName) {
        // Example: event daily_sync, test t and an even id give daily_sync_t_a.
        analytics.pureFireEvent(event + "_" + abTestName + "_" + getVariant().getVariantString());
    }

    public AbTestBase.TestVariant getVariant() {
        int uniqueId = getUniqueInstanceId();
//        use least significant bit
        boolean isEvenId = (uniqueId & 1) == 0;
        if (isEvenId) {
            return AbTestBase.TestVariant.VARIANT_A;
        } else {
            return AbTestBase.TestVariant.VARIANT_B;
        }
    }

    public void handleAsAbTestEvent(Analytics analytics, String eventName) {
        ArrayList<String> abTests = currentAbTestsEvents.get(eventName);
        if (abTests == null) return;
        for (String abTestName : abTests) {
            if (isAbTestWorking(abTestName)) {
                fireAbTestEvent(analytics,eventName,abTestName);
            }
        }
    }

    public boolean isAbTestWorking(String abTestName) {
        AbTestConfig abTestConfig = abTestsConfigs.get(abTestName);
        if (abTestConfig == null) {
            return false;
        }
        return abTestConfig.isActive() && abTestConfig.isEnabled();
    }
}
