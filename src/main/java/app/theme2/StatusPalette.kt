package app.theme2

import androidx.compose.ui.graphics.Color

object StatusPalette {
    // The sort row's icon tint and background in a thread, light and dark (written from their callers).
    val iconLight: Color get() = GrayPalette.gray200
    val iconDark: Color get() = GrayPalette.gray300
    val surfaceLight: Color get() = GrayPalette.gray700
    val surfaceDark: Color get() = GrayPalette.gray100
    // The tint of a chosen action (bookmarked, downvoted) in the truth's button bar, light and dark.
    val activeLight: Color get() = warning
    val activeDark: Color get() = error
    val success = Color(4279504943L)
    val successVariant = Color(4280097107L)
    // These two colors are not kept by name: successDark and deep name them for the callers.
    val successDark = Color(4280951927L)
    val deep = Color(4282595530L)
    val warning = Color(4283713774L)
    val error = Color(4286680312L)
    val info = Color(4289049852L)
    // The verified badge over a profile's header.
    val verified = Color(0xFF1D9BF0)
    val highlight = Color(4292929535L)
    // The view-replies bar: its background and its text and icon, on the light and the dark theme.
    val highlightVariant = Color(0xFF312E81)
    val accent = deep
    val accentVariant = info
    val successVariantDark = info
    // Neutral icon tint and its circle behind, on the light and on the dark theme.
    val neutralTint = GrayPalette.gray200
    val neutralTintVariant = GrayPalette.gray300
    val neutralBackground = GrayPalette.gray600
    val neutralBackgroundVariant = GrayPalette.gray100
    // The onboarding's news-follow header: its buttons' outline and tint, and the highlight on the
    // dark theme.
    val outline = GrayPalette.gray500
    val outlineDark = GrayPalette.gray100
    val tint = GrayPalette.gray600
    val highlightOnDark = highlight
    // The reds of a destructive action's icon, on the dark and on the light theme.
    val red50 = Color(0xFFFEF2F2)
    val red500 = Color(0xFFEF4444)
    // A message that failed to deliver, on the light and on the dark theme.
    val failedLight = red500
    val failedDark = Color(0xFFF87171)
    // The theme icons' tint on the light and on the dark theme (the Appearance screen's pair).
    val lightTint = warning
    val darkTint = error
    // The accent of an action's icon on the light and on the dark theme (the group-created sheet's).
    val primary: Color get() = warning
    val primaryDark: Color get() = error
}
