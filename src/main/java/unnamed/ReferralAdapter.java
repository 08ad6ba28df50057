package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.adapters.base.creators.ReferralVHCreator;
import com.lanletix.android.inboxdollars.models.Referral;

import java.util.List;

/**
 * The member's referrals on the refer-a-friend screen, one row per referral built by
 * {@link ReferralVHCreator}. The share, bonus amount and bonus display mode reach a row when it is
 * bound, so callers notify the adapter after changing them.
 */
public class ReferralAdapter extends RecyclerView.Adapter<ItemViewHolder> implements DataSource<Referral> {

    public final ReferralVHCreator creator = new ReferralVHCreator();
    public List<Referral> referrals;

    public ReferralAdapter(List<Referral> referrals) {
        this.referrals = referrals;
    }

    public void setReferrals(List<Referral> referrals) {
        this.referrals = referrals;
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

    @Override
    public Referral getItem(int position) {
        return referrals.get(position);
    }

    @Override
    public int getItemCount() {
        return referrals != null ? referrals.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return creator.getItemViewType();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return creator.createViewHolder(this, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        creator.bindViewHolder(this, holder, position);
    }
}
