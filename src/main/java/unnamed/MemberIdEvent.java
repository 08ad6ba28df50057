package unnamed;

import android.content.Context;

/**
 * Posted when the member id is known (login, sign-up, saved account).
 */
public class MemberIdEvent {
    private final Context context;
    private final String memberId;

    public MemberIdEvent(Context context, String memberId) {
        this.context = context;
        this.memberId = memberId;
    }

    public Context getContext() {
        return context;
    }

    public String getMemberId() {
        return memberId;
    }
}
