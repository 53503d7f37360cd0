package theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme2.GrayPalette
import app.theme2.NavIconSets
import app.theme2.StatusPalette

/** The text family of buttons: the app's text family. */
val ButtonFontFamily: FontFamily get() = NavIconSets.navIcons

/** Spinner color inside buttons, on the light and on the dark theme. */
val LoadingIndicatorColor: Color get() = StatusPalette.warning
val LoadingIndicatorDarkColor: Color get() = GrayPalette.white

/** Style of a text link: medium text, underlined. */
val Typography.link: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline,
    )
