package theme

import androidx.compose.ui.graphics.Color

/** Colours of the drafts lists: the scheduled tab's promotion title and the swipe-to-delete icon. */
object DraftsColors {
    val titleLight = Color(0xFF14171A)
    val titleDark = Color(0xFFF5F8FA)
    val swipeIcon = Color(0xFFD32F2F)
}
