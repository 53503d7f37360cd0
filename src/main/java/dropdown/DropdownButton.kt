package dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

enum class DropdownStyle { Default, Outlined }

/** A button that shows the current choice and opens the choices when tapped. */
@Composable
fun DropdownButton(
    text: String,
    style: DropdownStyle,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, MaterialTheme.colors.primary.copy(alpha = if (style == DropdownStyle.Default) 0.5f else 1f)),
    ) {
        Text(text)
        if (enabled) Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}
