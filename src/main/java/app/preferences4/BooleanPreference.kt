/*
 * Maps a boolean setting onto one SharedPreferences key, where reading also checks the other
 * boolean settings it depends on.
 */
package app.preferences4

import android.content.SharedPreferences

abstract class BooleanPreference(
  override val key: String,
  val defaultValue: Boolean,
  vararg val dependencies: BooleanPreference,
) : Preference<Boolean> {
  override fun write(value: Boolean, editor: SharedPreferences.Editor) {
    editor.putBoolean(key, value)
  }
  /**
   * Each dependency is read from its own key with its own default, not through its read, so its
   * own dependencies are not checked.
   */
  override fun read(sharedPreferences: SharedPreferences): Boolean {
    // Reads as false as soon as any dependency is switched off.
    for (it in dependencies) if (!sharedPreferences.getBoolean(it.key, it.defaultValue)) return false
    return sharedPreferences.getBoolean(key, defaultValue)
  }
}
