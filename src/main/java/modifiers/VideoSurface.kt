package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color

/** The surface a video is drawn on: black behind the picture, nothing drawn past its bounds. */
fun Modifier.videoSurface(): Modifier = clipToBounds().background(Color.Black)
