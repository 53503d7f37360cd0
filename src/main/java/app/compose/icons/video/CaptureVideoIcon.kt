package app.compose.icons.video

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

/** The video camera icon of the capture sheet's video item. */
val CaptureVideoIcon: ImageVector get() = Icons.Outlined.Videocam
