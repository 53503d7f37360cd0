package app.ui.basic

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.secondaryText

/** A short message in the middle of the given area (a list with nothing to show, a notice). */
@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colors.secondaryText, textAlign = TextAlign.Center)
    }
}
