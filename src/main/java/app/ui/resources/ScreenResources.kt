package app.ui.resources

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** The icon of blocked accounts. */
@Composable
fun blockedIcon(): ImageVector = Icons.Filled.Block

/** The text of [resId]. */
@Composable
fun stringOf(@StringRes resId: Int): String = stringResource(resId)
