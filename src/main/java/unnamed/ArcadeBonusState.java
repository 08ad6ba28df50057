package unnamed;

/**
 * The first-time arcade bonus as this session knows it: whether the server offers it (the member is
 * a first-time player), whether the member closed its promo, whether the game was opened from the
 * bonus promo (which claims it), and the XP promo and dialog flags of the game and TV screens.
 * Registered in {@link ViewModelRegistry}; cleared on logout.
 */
public class ArcadeBonusState implements Clearable {

    private boolean bonusActive;
    private boolean bonusDismissed;
    private boolean openedFromArcadeBonus;
    private boolean xpPromoPending;
    private boolean promoDialogShown;

    public void setBonusActive(boolean bonusActive) {
        this.bonusActive = bonusActive;
    }

    public boolean isBonusDismissed() {
        return bonusDismissed;
    }

    public void setBonusDismissed(boolean bonusDismissed) {
        this.bonusDismissed = bonusDismissed;
    }

    /** The bonus is offered and the member has not yet opened a game from its promo. */
    public boolean isFirstTimeBonusPending() {
        return bonusActive && !openedFromArcadeBonus;
    }

    /** The member opened a game from the bonus promo, which claims the bonus. */
    public boolean isBonusClaimed() {
        return openedFromArcadeBonus;
    }

    public void setOpenedFromArcadeBonus(boolean openedFromArcadeBonus) {
        this.openedFromArcadeBonus = openedFromArcadeBonus;
    }

    public void setXpPromoPending(boolean xpPromoPending) {
        this.xpPromoPending = xpPromoPending;
    }

    public boolean isPromoDialogShown() {
        return promoDialogShown;
    }

    public void setPromoDialogShown(boolean promoDialogShown) {
        this.promoDialogShown = promoDialogShown;
    }

    @Override
    public void clear() {
        bonusActive = false;
        bonusDismissed = false;
        openedFromArcadeBonus = false;
        xpPromoPending = false;
        promoDialogShown = false;
    }
}
