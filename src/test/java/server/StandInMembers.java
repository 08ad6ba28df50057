package server;

import com.lanletix.android.inboxdollars.BackendStandIn;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Test setup on the backend stand-in's store, and what it recorded for a member. */
public final class StandInMembers {
    private StandInMembers() {}

    /** The member of the email signed up this many days ago (day 1 is the sign-up day). */
    public static void registeredDaysAgo(String email, int days) {
        BackendStandIn.server().store.memberByEmail(email).registered = LocalDate.now().minusDays(days).toString();
    }

    /** The tracking events the stand-in recorded for the member ("/path {fields}"). */
    public static List<String> events(String session) {
        Member m = member(session);
        synchronized (m) {
            return new ArrayList<>(m.events);
        }
    }

    private static Member member(String session) {
        return BackendStandIn.server().store.session(session).member;
    }
}
