package app.ui.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StatusPalette

/** The dot that marks something new or waiting (a menu item with pending requests). */
@Composable
fun UnreadIndicator(modifier: Modifier = Modifier) {
    Box(modifier.size(8.dp).background(StatusPalette.error, CircleShape))
}
