package app.preferences4

import android.content.SharedPreferences

interface EnumPreference : Preference<Enum<*>> {
  fun writeEnum(value: Enum<*>, editor: SharedPreferences.Editor) {
    // Stores the constant's name, so renaming a constant leaves earlier saved values unmatched.
    editor.putString(key, value.name)
  }
}
