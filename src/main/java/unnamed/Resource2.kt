/*
 * Sealed result type whose Success holds data, Failure a NetworkError and Loading nothing;
 * toString reports which case it is.
 */
package unnamed

sealed class Resource2<out T> {
    override fun toString(): String =
        "loading: ${this is Loading} success: ${this is Success} failure: ${this is Failure}"

    class Success<out T>(val data: T) : Resource2<T>()

    class Failure<out T>(val error: NetworkError) : Resource2<T>()

    class Loading<out T>(): Resource2<T>()
}
