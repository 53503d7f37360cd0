package app.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

/** The camera icon of the capture sheet's photo item. */
val CaptureMediaIcon: ImageVector get() = Icons.Outlined.PhotoCamera
