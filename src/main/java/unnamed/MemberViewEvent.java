package unnamed;

import android.content.Context;

/**
 * Posted when a member's screen is viewed, for tracking.
 */
public class MemberViewEvent {
    private final Context context;
    private final String memberId;

    public MemberViewEvent(Context context, String memberId) {
        this.context = context;
        this.memberId = memberId;
    }
}
