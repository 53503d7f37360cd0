package app.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.ui.graphics.vector.ImageVector

/** The composer's add-media (photo picker) icon. */
val AddMediaIcon: ImageVector get() = Icons.Outlined.AddPhotoAlternate
