package unnamed;

/**
 * What one watched ncrave ad earned: the amount the ad server named, or none. Handled once the
 * member reacted to it.
 */
public class NcraveReward {
    private final String rewardAmount;
    private final boolean rewarded;
    private boolean handled;

    public NcraveReward(String rewardAmount, boolean rewarded) {
        this.rewardAmount = rewardAmount == null ? "" : rewardAmount;
        this.rewarded = rewarded && !this.rewardAmount.isEmpty();
    }

    public boolean hasReward() {
        return rewarded;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
