/*
 * App-wide preferences whose store the factory creates on the first access to delegate and reuses
 * afterwards. Errors go to the logger.
 */
package app.preferences

import android.content.Context
import app.flow.AppPreferencesFactory
import app.prefs2.SafeSharedPreferences
import app.support2.Logger
import android.content.SharedPreferences

class LazyEncryptedPreferences(
    private val context: Context,
    logger: Logger,
) : SafeSharedPreferences(ErrorLoggingHandler(logger)) {
    private val preferencesLazy = lazy { AppPreferencesFactory(context) }
    override val delegate: SharedPreferences get() = preferencesLazy.value
}
