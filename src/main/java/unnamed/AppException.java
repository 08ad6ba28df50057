/*
 * Checked exception with an optional message; it holds no cause or other state.
 */
package unnamed;

public class AppException extends Exception {

    public AppException() {
    }

    public AppException(String message) {

        super(message);
    }
}
