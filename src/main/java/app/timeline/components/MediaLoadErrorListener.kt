/*
 * An image request listener whose only work is on failure: it sends the failed request's data and
 * its throwable to Crashlytics.
 */
package app.timeline.components

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class MediaLoadErrorListener : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

    /**
     * Only this callback reports to Crashlytics. onStart, onCancel and onSuccess do nothing.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        // Crashlytics attaches this log line to the non-fatal report recorded next.
        Firebase.crashlytics.log("Error loading media: ${result.request.data}")
        Firebase.crashlytics.recordException(result.throwable)
    }
}
