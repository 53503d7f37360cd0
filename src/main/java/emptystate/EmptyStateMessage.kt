package emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object EmptyStateDefaults {
    /** The space around an empty state's icon and message. */
    object Padding {
        val Small: Dp = 16.dp
        val Large: Dp = 48.dp
    }
}

/** An icon over a message, in place of a list that has nothing to show. */
@Composable
fun EmptyStateMessage(
    message: String,
    icon: ImageVector,
    padding: Dp,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    Column(
        modifier.padding(padding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        Icon(icon, contentDescription = null)
        Text(message, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
    }
}
