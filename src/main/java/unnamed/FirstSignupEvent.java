package unnamed;

/**
 * Posted after the member's first sign-up.
 */
public class FirstSignupEvent {
}
