package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the timeline's buttons. */
object TimeFormatter {
    /** The mark of a button that leaves the app's own pages. */
    fun buttonIcon(): ImageVector = Icons.Filled.OpenInNew
}
