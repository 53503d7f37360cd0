/*
 * Implements CrashReporter by passing each call straight to the given FirebaseCrashlytics
 * instance. The only change is in setUserId, which turns a null user id into an empty string
 * before handing it on.
 */
package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.support2.CrashReporter

class CrashlyticsLogger(
    private val crashlytics: FirebaseCrashlytics
) : CrashReporter {
    override fun setUserId(userId: String?) {
        crashlytics.setUserId(userId ?: "")
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }
}
