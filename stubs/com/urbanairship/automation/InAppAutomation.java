// Stand-in for the Urban Airship SDK (not served here): holds the in-app message schedules (none arrive from a
// server here) and its message manager.
package com.urbanairship.automation;

import androidx.annotation.NonNull;

import com.urbanairship.PendingResult;
import com.urbanairship.iam.InAppMessageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppAutomation {
    private static final InAppAutomation INSTANCE = new InAppAutomation();

    private final Map<String, Schedule> schedules = new LinkedHashMap<>();
    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();

    @NonNull
    public static InAppAutomation shared() {
        return INSTANCE;
    }

    @NonNull
    public synchronized PendingResult<Boolean> cancelSchedule(@NonNull String scheduleId) {
        PendingResult<Boolean> result = new PendingResult<>();
        result.setResult(schedules.remove(scheduleId) != null);
        return result;
    }

    @NonNull
    public synchronized PendingResult<Collection<Schedule>> getMessageSchedules() {
        PendingResult<Collection<Schedule>> result = new PendingResult<>();
        result.setResult(new ArrayList<>(schedules.values()));
        return result;
    }

    @NonNull
    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }
}
