package unnamed;

/**
 * Puts the XP header on a screen that has just shown its view (arcade, game, leaderboard, sweeps,
 * referral, earnings, paid email): the orientation-aware header of {@link OrientationHeaderHolder}
 * under the name those screens use. Created for its effect; callers need not keep it.
 */
public class ArcadeLoader extends OrientationHeaderHolder {

    public ArcadeLoader(BaseFragment owner, boolean showConfetti) {
        super(owner, showConfetti);
    }
}
