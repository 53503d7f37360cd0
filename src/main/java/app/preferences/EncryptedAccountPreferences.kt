/*
 * Per-account preferences: each access to delegate reads the current account id from the flow and
 * returns that account's store. Each store is built once and cached in a map shared across
 * instances. Errors go through the logger-backed handler.
 */
package app.preferences

import android.content.Context
import android.util.Log
import app.flow.AccountPreferencesFactory
import app.prefs2.SafeSharedPreferences
import app.support2.Logger
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase
import kotlinx.coroutines.flow.StateFlow
import android.content.SharedPreferences
import java.util.LinkedHashMap

class EncryptedAccountPreferences(
    private val context: Context,
    private val accountIdFlow: StateFlow<String?>,
    logger: Logger,
) : SafeSharedPreferences(ErrorLoggingHandler(logger)) {

    override val delegate: SharedPreferences? get() {
        // The id is read on every access, so switching accounts redirects later reads and writes
        // without rebuilding this object.
        return accountIdFlow.value?.let { accountId ->
            synchronized(accountCache) {
                // The lock and computeIfAbsent make concurrent first accesses for one id, say "a",
                // share a single store.
                accountCache.computeIfAbsent(accountId) { AccountPreferencesFactory(context, accountId) }
            }
        } ?: run {
            // With no account id, the access is reported to Crashlytics and logged, and null is
            // returned as the delegate.
            Firebase.crashlytics.recordException(
                IllegalStateException("User Preferences accessed while no account id is set. Likely this is due to not being logged in. This is more than likely a bug. Please investigate.")
            )
            Log.e("SafeEncryptedPreferences", "User Preferences accessed with null account ID")
            null
        }
    }

    companion object {
        // One preferences store per account id, shared by all instances.
        @JvmField
        val accountCache = LinkedHashMap<String, SharedPreferences>()
    }
}
