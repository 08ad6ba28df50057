/*
 * Coil request lifecycle hooks written as extensions on a nullable ImageRequest.Listener and
 * marked main-thread only; each ignores its receiver and arguments, so a call is valid even when
 * no listener exists.
 */
package unnamed

import androidx.annotation.MainThread
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

// Default listener callbacks; they do nothing.

@MainThread
internal fun ImageRequest.Listener?.onRequestStart(request: ImageRequest) {
}

@MainThread
internal fun ImageRequest.Listener?.onRequestError(request: ImageRequest, result: ErrorResult) {
}

@MainThread
internal fun ImageRequest.Listener?.onRequestCancel(request: ImageRequest) {
}

@MainThread
internal fun ImageRequest.Listener?.onRequestSuccess(request: ImageRequest, result: SuccessResult) {
}
