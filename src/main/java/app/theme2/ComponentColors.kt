package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComponentColors {
    val defaultColor = Color.Black
    val darkColor = Color(4278324502L)
    // Not reachable through this object.
    private val unusedScrim = Color.White.copy(alpha = 0.4f)
    private val unusedGreen = Color(4278374290L)
    val alertColor = Color(4292544006L)

    // Takes no composer, so the result is the same in every theme.
    val componentTransparencyDark: Color
        get() = GrayPalette.gray100.copy(alpha = 0.95f)

    // themedColor chooses between the two colors by the theme; swapping the arguments swaps the
    // choice.
    val divider: Color
        @Composable get() = themedColor(GrayPalette.gray600, GrayPalette.gray100)

    val dividerColor: Color
        @Composable get() = divider

    val replyLineColor: Color
        @Composable get() = themedColor(GrayPalette.gray400, GrayPalette.gray200)

    val toolBarBkg: Color
        @Composable get() = themedColor(Color.White, GrayPalette.gray50)
}
