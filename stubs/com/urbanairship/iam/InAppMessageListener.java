// Stand-in for the Urban Airship SDK (not served here).
package com.urbanairship.iam;

import androidx.annotation.NonNull;

public interface InAppMessageListener {
    void onMessageDisplayed(@NonNull String scheduleId, @NonNull InAppMessage message);

    void onMessageFinished(@NonNull String scheduleId, @NonNull InAppMessage message,
            @NonNull ResolutionInfo resolutionInfo);
}
