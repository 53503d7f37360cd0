/*
 * Stores a long setting under one SharedPreferences key, reading back the given default when the
 * key is absent.
 */
package app.preferences4

import android.content.SharedPreferences

abstract class LongPreference(override val key: String, val defaultValue: Long) : Preference<Long> {
  override fun read(sharedPreferences: SharedPreferences) = sharedPreferences.getLong(key, defaultValue)
  override fun write(value: Long, editor: SharedPreferences.Editor) {
    editor.putLong(key, value)
  }
}
