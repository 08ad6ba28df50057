// Stand-in for the Adjoe offerwall SDK (not served here): init finishes at once on the device (no server),
// and the offerwall is the stand-in AdjoeActivity.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;

public final class Adjoe {
    private static volatile boolean sInitialised;
    private static volatile String sUserId;

    private Adjoe() {
    }

    public static void init(Context context, String sdkHash, Options options, AdjoeInitialisationListener listener) {
        sUserId = options != null ? options.userId : null;
        sInitialised = true;
        if (listener != null) {
            listener.onInitialisationFinished();
        }
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeException {
        if (!sInitialised) {
            throw new AdjoeException("Adjoe is not initialised");
        }
        Intent intent = new Intent(context, AdjoeActivity.class);
        if (sUserId != null) {
            intent.putExtra("user_id", sUserId);
        }
        return intent;
    }

    public static class Options {
        private String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
