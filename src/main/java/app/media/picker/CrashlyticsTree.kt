/*
 * Sends each Coil log message to Crashlytics as a log line prefixed with this class's simple name
 * and the tag, and records any throwable as an exception.
 */
package app.media.picker

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class CrashlyticsTree : coil.util.Logger {
    override var level: Int = Log.ERROR

    override fun log(
        tag: String,
        priority: Int,
        message: String?,
        throwable: Throwable?,
    ) {
        // A null message shows up as the text null.
        Firebase.crashlytics.log("${CrashlyticsTree::class.java.simpleName}: $tag: $message")
        throwable?.let {
            Firebase.crashlytics.recordException(it)
        }
    }
}
