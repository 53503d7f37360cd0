package app.ui.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R

/** The head of a bottom sheet: its title over the subject it acts on (an account's handle, ...). */
@Composable
fun SheetHeader(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.h6)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.body2)
    }
}

/** How a sheet's header lays out its title (the reply-mentions sheet uses the default). */
enum class SheetHeaderMode { Default }

/** A sheet's title in [textStyle] and, with [showClose], a close button that runs [onClose]. */
@Composable
fun SheetHeader(
    text: String,
    textStyle: TextStyle,
    mode: SheetHeaderMode,
    horizontalModifier: Modifier = Modifier,
    showClose: Boolean = false,
    onClose: () -> Unit = {},
) {
    Row(horizontalModifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, style = textStyle, modifier = Modifier.weight(1f))
        if (showClose) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close)) }
        }
    }
}
