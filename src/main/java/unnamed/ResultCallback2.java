/*
 * Callback with two outcomes, where both success and failure deliver a value of the same type T.
 */
package unnamed;

public interface ResultCallback2<T> {

    void onSuccess(T result);

    void onFailure(T result);
}
