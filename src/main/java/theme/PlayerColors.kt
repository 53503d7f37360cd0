package theme

import androidx.compose.ui.graphics.Color

/** Colours of the video player's controls: the dark circle behind a button and the icon on it. */
object PlayerColors {
    val Scrim = Color.Black
    val Content = Color.White
}
