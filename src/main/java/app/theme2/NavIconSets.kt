package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.torletor.designsystem.R

object NavIconSets {
    // Nine weights. The last three share font_family_icons and differ only by weight.
    @JvmField
    val navIcons: FontFamily = FontFamily(
        Font(R.font.nav_icons, FontWeight.Thin),
        Font(R.font.nav_icons, FontWeight.ExtraLight),
        Font(R.font.nav_icons, FontWeight.Light),
        Font(R.font.nav_icons, FontWeight.Normal),
        Font(R.font.nav_icons_alt, FontWeight.Medium),
        Font(R.font.nav_icons_bold, FontWeight.SemiBold),
        Font(R.font.font_family_icons, FontWeight.Bold),
        Font(R.font.font_family_icons, FontWeight.ExtraBold),
        Font(R.font.font_family_icons, FontWeight.Black),
    )

    /** The sort row's dropdown arrow (written from its caller). */
    val dropdownArrow: Int get() = R.drawable.ic_dropdown_arrow

    // Single entry with the default weight.
    @JvmField
    val navIconsAlt: FontFamily = FontFamily(Font(R.font.tica_icons_thick))

    /** The display (headline) family. */
    @JvmField
    val displayFont: FontFamily = navIconsAlt
}

/** The app's text family. */
val navIcons: FontFamily get() = NavIconSets.navIcons
