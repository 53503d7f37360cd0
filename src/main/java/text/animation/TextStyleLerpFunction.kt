package text.animation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

// Interpolates between two text styles by the given fraction.
val textStyleLerp: (TextStyle, TextStyle, Float) -> TextStyle = ::lerp
