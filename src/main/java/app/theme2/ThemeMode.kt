/*
 * Lists the three theme choices, each carrying the string resource for its title.
 */
package app.theme2

import androidx.annotation.StringRes
import com.torletor.designsystem.R

enum class ThemeMode(@StringRes val title: Int) {
    System(R.string.theme_mode_system),
    Light(R.string.theme_mode_light),
    Dark(R.string.theme_mode_dark);
}
