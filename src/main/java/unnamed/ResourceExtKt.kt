/*
 * Helpers around the Resource2 states Loading, Success and Failure. Some push a state into a
 * MutableLiveData, and others branch on a state in chainable calls that return the receiver.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T> MutableLiveData<Resource2<T>>.setLoading() {
    // LiveData's setValue must run on the main thread, and observers get the new state at once.
    value = Resource2.Loading()
}

fun <T> MutableLiveData<Resource2<T>>.postLoading() {
    // postValue may be called from any thread. If several posts happen before the main thread
    // runs, only the last one is delivered.
    postValue(Resource2.Loading())
}

fun <T> MutableLiveData<Resource2<T>>.setError(error: NetworkError) {
    value = Resource2.Failure(error)
}

fun <T> MutableLiveData<Resource2<T>>.postError(error: NetworkError) {
    postValue(Resource2.Failure(error))
}

fun <T> Resource2<out T>.onSuccess(action: (T) -> Unit): Resource2<T> {
    if (this is Resource2.Success) {
        action.invoke(data)
    }
    return this
}

fun <T> Resource2<out T>.onError(action: (NetworkError) -> Unit): Resource2<T> {
    if (this is Resource2.Failure) {
        action.invoke(error)
    }
    return this
}

fun <T> Resource2<out T>.onLoading(action: () -> Unit): Resource2<T> {
    if (this is Resource2.Loading) {
        action.invoke()
    }
    return this
}

/**
 * The cast is checked against the reified T at runtime and throws ClassCastException when the
 * receiver isn't a T.
 */
inline fun <reified T> kotlin.Any.success(): Resource2.Success<T> = Resource2.Success(
    this as T
)

fun <T> MutableLiveData<Resource2<T>>.setSuccess(data: T) {
    value = Resource2.Success(data)
}

fun <T> MutableLiveData<Resource2<T>>.postSuccess(data: T) {
    postValue(Resource2.Success(data))
}

val <T> Resource2<out T>.isSuccess
    get() = this is Resource2.Success

val <T> Resource2<out T>.isError
    get() = this is Resource2.Failure

val <T> Resource2<out T>.isLoading
    get() = this is Resource2.Loading

fun <T> Resource2<out T>.dataOrNull(): T? {
    if (this is Resource2.Success) {
        return this.data
    }
    return null
}

/**
 * The action runs on Dispatchers.Main, and the caller suspends until it finishes. The receiver is
 * returned unchanged for chaining.
 */
suspend inline fun <T> Resource2<out T>.onSuccessSuspendInline(crossinline action: (T) -> Unit): Resource2<T> {
    if (this is Resource2.Success) {
        withContext(Dispatchers.Main) {
            action.invoke(data)
        }
    }
    return this
}

suspend inline fun <T> Resource2<out T>.onLoadingSuspendInline(crossinline action: () -> Unit): Resource2<T> {
    if (this is Resource2.Loading) {
        withContext(Dispatchers.Main) {
            action.invoke()
        }
    }
    return this
}

fun <T> Resource2<out T>.toAny(): Resource2<Any> {
    // A Success is reused by an unchecked cast. Failure and Loading are rebuilt as new instances
    // of Resource2<Any>.
    return when (this) {
        is Resource2.Success -> {
            @Suppress("UNCHECKED_CAST")
            (this as Resource2.Success<Any>)
        }
        is Resource2.Failure -> {
            Resource2.Failure(this.error)
        }
        is Resource2.Loading -> {
            Resource2.Loading()
        }
    }
}
