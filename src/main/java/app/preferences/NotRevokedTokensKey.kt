/*
 * App-wide string-set preference stored under "not_revoked_tokens".
 */
package app.preferences

import android.content.SharedPreferences
import app.prefs2.AppKey
import app.preferences.PreferenceKey as PreferenceEntry
import app.preferences4.Preference

data object NotRevokedTokens : PreferenceEntry, AppKey, Preference<Set<String>> {
    override val key = "not_revoked_tokens"

    /**
     * A missing key, or a null result, reads as an empty set, never null.
     */
    override fun read(sharedPreferences: SharedPreferences): Set<String> =
        sharedPreferences.getStringSet(key, emptySet()) ?: emptySet()

    override fun write(value: Set<String>, editor: SharedPreferences.Editor) {
        editor.putStringSet(key, value)
    }
}
