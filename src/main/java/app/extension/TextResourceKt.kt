/*
 * Resolves a TextResource to a String in Compose, using the current context's resources.
 */
package app.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.contact.TextResource

@Composable
fun TextResource.toUIString(): String {
    val context = LocalContext.current
    return getText(context.resources)
}
