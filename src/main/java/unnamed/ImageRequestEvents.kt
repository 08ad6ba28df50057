/*
 * Top-level functions for image-request events, taking a Coil EventListener and ImageRequest plus
 * the event's payload. Each dispatch function passes its arguments, in the same order and
 * unchanged, to the matching on hook. The hooks ignore every parameter. The listener argument is
 * only passed along: no method on it is called here, so its own callbacks do not run through these
 * functions. The code does not enforce the pairing of start and end events or their order.
 */
package unnamed

import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import coil.EventListener
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.size.Size
import coil.transition.Transition

// Each dispatch function forwards to one of the default hooks below, which do nothing.

fun dispatchStart(listener: EventListener, request: ImageRequest) {
    // Nothing is checked or copied before forwarding, so any request reaches the hook as given.
    onStart(listener, request)
}

fun dispatchError(listener: EventListener, request: ImageRequest, result: ErrorResult) {
    onError(listener, request, result)
}

fun dispatchCancel(listener: EventListener, request: ImageRequest) {
    onCancel(listener, request)
}

fun dispatchSuccess(listener: EventListener, request: ImageRequest, result: SuccessResult) {
    onSuccess(listener, request, result)
}

fun dispatchSizeResolved(listener: EventListener, request: ImageRequest, size: Size) {
    onSizeResolved(listener, request, size)
}

fun dispatchCreate(listener: EventListener, request: ImageRequest) {
    onCreate(listener, request)
}

/**
 * Neither dispatch function for bitmaps has a thread annotation; the worker-thread rule appears
 * only on the hooks they call.
 */
fun dispatchBitmapStart(listener: EventListener, request: ImageRequest, bitmap: Bitmap) {
    onBitmapStart(listener, request, bitmap)
}

fun dispatchBitmapEnd(listener: EventListener, request: ImageRequest, bitmap: Bitmap) {
    onBitmapEnd(listener, request, bitmap)
}

/**
 * The input is typed Any and passed on without a cast, so any object type is accepted here.
 */
fun dispatchTransformStart(listener: EventListener, request: ImageRequest, input: Any) {
    onTransformStart(listener, request, input)
}

fun dispatchTransformEnd(listener: EventListener, request: ImageRequest, output: Any) {
    onTransformEnd(listener, request, output)
}

fun dispatchTransitionStart(
    listener: EventListener,
    request: ImageRequest,
    transition: Transition
) {
    onTransitionStart(listener, request, transition)
}

fun dispatchTransitionEnd(listener: EventListener, request: ImageRequest, transition: Transition) {
    onTransitionEnd(listener, request, transition)
}

fun dispatchKeyStart(listener: EventListener, request: ImageRequest, mappedData: Any) {
    onKeyStart(listener, request, mappedData)
}

/**
 * A null key is passed through as null; no fallback key is made.
 */
fun dispatchKeyResolved(listener: EventListener, request: ImageRequest, key: String?) {
    onKeyResolved(listener, request, key)
}

fun dispatchFetchStart(
    listener: EventListener,
    request: ImageRequest,
    fetcher: Fetcher,
    options: Options
) {
    onFetchStart(listener, request, fetcher, options)
}

/**
 * The fetch result is nullable and is forwarded as null when absent; the hook takes the same
 * nullable type.
 */
fun dispatchFetchEnd(
    listener: EventListener,
    request: ImageRequest,
    fetcher: Fetcher,
    options: Options,
    result: FetchResult?
) {
    onFetchEnd(listener, request, fetcher, options, result)
}

fun dispatchDecodeStart(
    listener: EventListener,
    request: ImageRequest,
    decoder: Decoder,
    options: Options
) {
    onDecodeStart(listener, request, decoder, options)
}

/**
 * As with the fetch pair, a missing decode result arrives at the hook as null.
 */
fun dispatchDecodeEnd(
    listener: EventListener,
    request: ImageRequest,
    decoder: Decoder,
    options: Options,
    result: DecodeResult?
) {
    onDecodeEnd(listener, request, decoder, options, result)
}

/**
 * MainThread here is an annotation read by tooling; nothing at run time checks which thread calls
 * these hooks.
 */
@MainThread
fun onStart(listener: EventListener, request: ImageRequest) {}

@MainThread
fun onError(listener: EventListener, request: ImageRequest, result: ErrorResult) {}

@MainThread
fun onCancel(listener: EventListener, request: ImageRequest) {}

/**
 * The parameter is named metadata, but dispatchSuccess passes its result argument by position, so
 * the name difference has no effect.
 */
@MainThread
fun onSuccess(listener: EventListener, request: ImageRequest, metadata: SuccessResult) {}

@MainThread
fun onSizeResolved(listener: EventListener, request: ImageRequest, size: Size) {}

@MainThread
fun onCreate(listener: EventListener, request: ImageRequest) {}

/**
 * The bitmap hooks are marked for worker threads, unlike the request lifecycle hooks above.
 */
@WorkerThread
fun onBitmapStart(listener: EventListener, request: ImageRequest, bitmap: Bitmap) {}

@WorkerThread
fun onBitmapEnd(listener: EventListener, request: ImageRequest, bitmap: Bitmap) {}

@MainThread
fun onTransformStart(listener: EventListener, request: ImageRequest, input: Any) {}

@MainThread
fun onTransformEnd(listener: EventListener, request: ImageRequest, output: Any) {}

@MainThread
fun onTransitionStart(listener: EventListener, request: ImageRequest, transition: Transition) {}

@MainThread
fun onTransitionEnd(listener: EventListener, request: ImageRequest, transition: Transition) {}

@MainThread
fun onKeyStart(listener: EventListener, request: ImageRequest, mappedData: Any) {}

@MainThread
fun onKeyResolved(listener: EventListener, request: ImageRequest, key: String?) {}

/**
 * The fetch and decode hooks are also for worker threads; their empty bodies read neither the
 * fetcher or decoder nor the options.
 */
@WorkerThread
fun onFetchStart(
    listener: EventListener,
    request: ImageRequest,
    fetcher: Fetcher,
    options: Options
) {
}

@WorkerThread
fun onFetchEnd(
    listener: EventListener,
    request: ImageRequest,
    fetcher: Fetcher,
    options: Options,
    result: FetchResult?
) {
}

@WorkerThread
fun onDecodeStart(
    listener: EventListener,
    request: ImageRequest,
    decoder: Decoder,
    options: Options
) {
}

@WorkerThread
fun onDecodeEnd(
    listener: EventListener,
    request: ImageRequest,
    decoder: Decoder,
    options: Options,
    result: DecodeResult?
) {
}
