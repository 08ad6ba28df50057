/*
 * Lists five reward availability states.
 */
package unnamed;

public enum RewardAvailability {
    FULL_AVAILABILITY,
    FULL_AVAILABILITY_UNCAPPED,
    ONLY_BONUS_AMOUNT,
    ONLY_REFERRAL_SHARING,
    RESTRICTED;

    /**
     * Returns a new array in declaration order on each call, so a caller can modify it without
     * affecting other callers.
     */
    public static RewardAvailability[] all() {
        return new RewardAvailability[]{FULL_AVAILABILITY, FULL_AVAILABILITY_UNCAPPED,
                ONLY_BONUS_AMOUNT, ONLY_REFERRAL_SHARING, RESTRICTED};
    }
}
