package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The marker of the signed-in account in an account list. */
@Composable
fun currentAccountIcon(): ImageVector = Icons.Filled.CheckCircle
