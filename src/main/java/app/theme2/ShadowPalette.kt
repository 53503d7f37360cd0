/*
 * Two fixed shadow colors, each built from a packed ARGB value.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object ShadowPalette {
    val shadowLight = Color(4279673674L)
    val shadowDark = Color(4290508752L)
}
