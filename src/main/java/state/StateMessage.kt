package state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** How a [StateMessage] looks: an empty list reads muted, an error in the error colour. */
object StateMessageStyle {
    enum class Variant { Empty, Error }
}

/**
 * A centred message for a screen with nothing to show: the [button] icon above the [message] text.
 */
@Composable
fun StateMessage(
    message: String,
    button: ImageVector?,
    types: StateMessageStyle.Variant,
    modifier: Modifier = Modifier,
) {
    val color = when (types) {
        StateMessageStyle.Variant.Empty -> MaterialTheme.colors.onBackground.copy(alpha = 0.6f)
        StateMessageStyle.Variant.Error -> MaterialTheme.colors.error
    }
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (button != null) {
            Icon(button, contentDescription = null, tint = color, modifier = Modifier.size(48.dp))
        }
        Text(message, color = color, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
    }
}
