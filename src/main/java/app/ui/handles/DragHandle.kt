package app.ui.handles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The grip at the top of a bottom sheet, shown while [visible]; tapping it runs [onClick] (the
 * sheet closes). [bottomPadding] dp separate it from the rows below.
 */
@Composable
fun dragHandle(visible: Boolean, onClick: () -> Unit, bottomPadding: Int) {
    if (!visible) return
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(top = 8.dp, bottom = (8 + bottomPadding).dp)) {
        Box(Modifier.align(Alignment.Center).size(width = 36.dp, height = 4.dp).background(Color.Gray, RoundedCornerShape(2.dp)))
    }
}
