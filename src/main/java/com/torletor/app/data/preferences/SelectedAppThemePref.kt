/*
 * Stores an enum value under one string key as its constant name and reads it back as an
 * AppearanceTheme.
 */
package com.torletor.app.data.preferences

import android.content.SharedPreferences
import com.torletor.app.features.usersettings.appearance.AppearanceTheme
import app.preferences4.Preference as PrefType

class SelectedAppThemePref<T : Enum<*>>(
    override val key: String,
    private val defaultValue: T,
) : PrefType<T> {

    @Suppress("UNCHECKED_CAST")
    override fun read(sharedPreferences: SharedPreferences): T {
        val value = sharedPreferences.getString(key, null)
        // A missing key becomes an empty name, which no constant has, so valueOf throws and
        // defaultValue is returned; an unrecognised stored name falls back the same way.
        return runCatching { AppearanceTheme.valueOf(value ?: "") as T }.getOrDefault(defaultValue)
    }

    override fun write(value: T, editor: SharedPreferences.Editor) {
        editor.putString(key, value.name)
    }
}
