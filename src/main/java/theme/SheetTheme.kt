package theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GrayPalette
import app.theme2.mediumBoldTextStyle

/** The tint of a sheet row's icon. */
val SheetIconTint: Color
    @Composable @ReadOnlyComposable get() = themedColor(GrayPalette.gray50, GrayPalette.white)

/** The text of a sheet's buttons. */
val Typography.buttonText: TextStyle get() = mediumBoldTextStyle
