package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons drawn in a tinted frame (the group visibility sheet's). */
object DarkIconHolder {
    /** A group open to everyone. */
    val publicGroupIcon: ImageVector get() = Icons.Filled.Public
}
