package app.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The text of this resource in the current composition's resources. */
@Composable
fun TextResource.resolveText(): String = getText(LocalContext.current.resources)
