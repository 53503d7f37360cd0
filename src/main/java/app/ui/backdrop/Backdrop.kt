package app.ui.backdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.theme2.StatusPalette
import app.theme2.themedColor

/** A soft accent gradient filling the box it stands in, drawn behind that box's other content. */
@Composable
fun BoxScope.Backdrop() {
    Box(
        Modifier.matchParentSize().background(
            Brush.verticalGradient(listOf(themedColor(StatusPalette.tint, StatusPalette.deep), themedColor(StatusPalette.highlight, StatusPalette.outlineDark))),
        ),
    )
}
