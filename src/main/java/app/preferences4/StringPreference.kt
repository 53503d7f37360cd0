/*
 * Stores a nullable string setting under one key.
 */
package app.preferences4

import android.content.SharedPreferences

abstract class StringPreference(override val key: String, val defaultValue: String?) : Preference<String?> {
  override fun read(sharedPreferences: SharedPreferences) = sharedPreferences.getString(key, defaultValue)
  /**
   * Writing null removes the key, so later reads return the default rather than null.
   */
  override fun write(value: String?, editor: SharedPreferences.Editor) {
    editor.putString(key, value)
  }
}
