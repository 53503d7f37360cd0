package app.prefs

import app.preferences4.Preference

/** The stored value of [key], read from the store its kind picks (app-wide or the account's). */
operator fun <T> PreferencesProvider.get(key: Preference<T>): T? = key.read(getPreferences(key))

/** Stores [value] under [key] in the store its kind picks; PreferencesManager sees the change. */
operator fun <T> PreferencesProvider.set(key: Preference<T>, value: T) {
    getPreferences(key).edit().also { key.write(value, it) }.apply()
}

/** The app-wide store, under the name the settings builders use. */
val PreferencesProvider.appPrefs: android.content.SharedPreferences get() = appPreferences

/** The signed-in account's store, under the name the settings builders use. */
val PreferencesProvider.userPrefs: android.content.SharedPreferences get() = userPreferences

/** Adds a section (a titled group of rows) to the settings tree, filled by [block]. */
fun PreferencesPair.section(block: AppPreferencesHolder.() -> Unit) {
    listeners.add(AppPreferencesHolder(appPreferences, userPreferences).apply(block))
}

/** Adds a switch row for [key] to this section: it shows the stored value and stores each change. */
fun AppPreferencesHolder.switch(key: preftypes.BooleanPref, block: PreferenceSwitch.() -> Unit) {
    listeners.add(PreferenceSwitch(appPrefs, userPrefs, { this[key] = it }).apply {
        isChecked = key.parse(this@switch[key])
        block()
    })
}
