package unnamed;

/**
 * What the refer-a-friend screens show of the referral offer, from the referral settings: both the
 * sign-up bonus and the earnings share (capped or not), only one of them, or neither.
 */
public enum BonusDisplayMode {
    FULL_AVAILABILITY,
    FULL_AVAILABILITY_UNCAPPED,
    ONLY_BONUS_AMOUNT,
    ONLY_REFERRAL_SHARING,
    RESTRICTED
}
