/*
 * Shows one line of text in the h6 style.
 */
package app.ui.basic

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** A section's title line. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    // fontWeight overrides the h6 style's weight with SemiBold; the style's other values stay.
    Text(text, modifier = modifier, style = MaterialTheme.typography.h6, fontWeight = FontWeight.SemiBold)
}
