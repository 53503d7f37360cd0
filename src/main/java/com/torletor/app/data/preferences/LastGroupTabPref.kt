/*
 * Stores an enum value under one string key as its constant name and reads it back as a
 * GroupsTabType.
 */
package com.torletor.app.data.preferences

import android.content.SharedPreferences
import com.torletor.app.features.groups.main.tabs.GroupsTabType
import app.preferences4.Preference as PrefType

class LastGroupTabPref<T : Enum<*>>(
    override val key: String,
    private val defaultValue: T,
) : PrefType<T> {

    @Suppress("UNCHECKED_CAST")
    override fun read(sharedPreferences: SharedPreferences): T {
        val value = sharedPreferences.getString(key, null)
        // A missing key becomes an empty name, which matches no constant, so valueOf throws and
        // runCatching yields defaultValue; a stored name with no matching constant falls back the
        // same way.
        return runCatching { GroupsTabType.valueOf(value ?: "") as T }.getOrDefault(defaultValue)
    }

    override fun write(value: T, editor: SharedPreferences.Editor) {
        editor.putString(key, value.name)
    }
}
