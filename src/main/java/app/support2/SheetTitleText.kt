package app.support2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet's title [text] (with [modifier] when one is given), in the style around it. */
@Composable
fun text(modifier: Modifier?, text: String) {
    Text(text = text, modifier = modifier ?: Modifier)
}
