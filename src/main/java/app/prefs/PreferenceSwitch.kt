package app.prefs

import android.content.SharedPreferences

/**
 * A settings row with a switch. [onWrite] stores the new value; [onCheckedChange], when set, is
 * told of the change as well (for a setting the server keeps too).
 */
class PreferenceSwitch(
    val appPrefs: SharedPreferences,
    val userPrefs: SharedPreferences,
    val onWrite: (Boolean) -> Unit,
) : PreferencesProvider {
    override fun getAppPreferences(): SharedPreferences = appPrefs
    override fun getUserPreferences(): SharedPreferences = userPrefs

    var title: String? = null
    /** A line under the title. */
    var summary: String? = null
    var isChecked: Boolean = false
    /** Drawn indented, as one of a group opened from another row. */
    var isNested: Boolean = false
    /** A dot drawn before the row. */
    var showIndicator: Boolean = false
    var onCheckedChange: ((Boolean) -> Unit)? = null

    /** Sets the listener told of each change. */
    fun onCheckedChange(listener: (Boolean) -> Unit) {
        onCheckedChange = listener
    }

    /** The user flipped the switch to [checked]. */
    fun toggle(checked: Boolean) {
        isChecked = checked
        onWrite(checked)
        onCheckedChange?.invoke(checked)
    }
}
