/*
 * Lets enum settings be stored under their key by constant name.
 */
package app.preferences4

import android.content.SharedPreferences

interface EnumPreference<E : Enum<E>> : Preference<E> {
  fun writeEnum(value: E, editor: SharedPreferences.Editor) {
    editor.putString(key, value.name)
  }
}
