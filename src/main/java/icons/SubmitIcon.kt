package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a field's submit button. */
@Composable
fun submitIcon(): ImageVector = Icons.AutoMirrored.Filled.Send

/** The same icon, as a value. */
val SubmitIcon: ImageVector get() = Icons.AutoMirrored.Filled.Send
