package app.theme

import androidx.compose.ui.graphics.Color

/** The light grey of the video player's texts and icons. */
val videoGrey = Color(0xFFE6E6E6)
