/*
 * Enumerates the login and signup screens; toArray builds a fresh two-element array on each call.
 */
package unnamed;

public enum AuthScreen {
    LOGIN,
    SIGNUP;

    public static AuthScreen[] toArray() {
        return new AuthScreen[]{LOGIN, SIGNUP};
    }
}
