/*
 * Enum-valued preference read back by constant name, falling back to a default. The companion
 * builds the keys for the last groups tab and the selected app theme.
 */
package app.preferences

import android.content.SharedPreferences
import app.preferences4.EnumPreference
import app.theme2.ThemeMode
import com.torletor.core.data.models.GroupsTabType

class EnumPreferenceKey<T : Enum<T>>(
    override val key: String,
    private val default: T,
) : EnumPreference<T> {
    //region Fields and Constants
    private val enumClass = default.declaringJavaClass
    //endregion

    //region Read
    override fun read(sharedPreferences: SharedPreferences): T = runCatching {
        // A missing key fails requireNotNull and an unknown name fails valueOf. runCatching turns
        // either failure into the default.
        java.lang.Enum.valueOf(enumClass, requireNotNull(sharedPreferences.getString(key, null)))
    }.getOrDefault(default)
    //endregion

    //region Write
    override fun write(value: T, editor: SharedPreferences.Editor) = super.writeEnum(value, editor)
    //endregion

    companion object {
        fun lastGroupTab(default: GroupsTabType) = EnumPreferenceKey("last_group_tab", default)

        fun selectedAppTheme(default: ThemeMode) = EnumPreferenceKey("selected_app_theme", default)
    }
}
