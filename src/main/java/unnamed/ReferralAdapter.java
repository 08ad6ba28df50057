package unnamed;

import com.lanletix.android.inboxdollars.adapters.base.creators.ReferralVHCreator;
import com.lanletix.android.inboxdollars.models.Referral;

import java.util.List;

/**
 * The member's referrals on the refer-a-friend screen, one row per referral built by
 * {@link ReferralVHCreator}. The share, bonus amount and bonus display mode reach a row when it is
 * bound, so callers notify the adapter after changing them.
 */
public class ReferralAdapter extends SelectionAdapter<Referral> {

    public final ReferralVHCreator creator = new ReferralVHCreator();

    public ReferralAdapter(List<Referral> referrals) {
        addDecoration(creator);
        setItems(referrals);
    }

    public void setReferrals(List<Referral> referrals) {
        setItems(referrals);
    }

    /** The share of a friend's earnings the member gets, in percent. */
    public void setPercent(int percent) {
        creator.setReferralShare(percent);
    }

    public void setBonusAmount(double bonusAmount) {
        creator.setBonusAmount(bonusAmount);
    }

    public void setAvailability(BonusDisplayMode availability) {
        creator.setBonusMode(availability);
    }
}
