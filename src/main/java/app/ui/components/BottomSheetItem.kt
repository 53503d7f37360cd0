/*
 * Two overloads draw one full-width, tappable choice row of a bottom sheet: one with a leading
 * icon, one with caller-supplied content after the title. Both mark the selection for
 * accessibility and with a trailing check icon. The caller keeps the selection state and handles
 * taps.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A choice of a bottom sheet: its [icon] and [text], marked with a check while [isSelected]. */
@Composable
fun BottomSheetItem(
    text: String,
    icon: ImageVector,
    isSelected: Boolean,
    iconTint: Color,
    onClick: () -> Unit,
) {
    // The semantics step lets accessibility services report the row as selected. Clickable comes
    // before padding, so the whole padded area takes taps and not only the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { selected = isSelected }
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description because the text beside it already names the choice.
        Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.padding(end = 16.dp).size(24.dp))
        // The weight gives the text all the width left over, which pushes the check icon to the
        // row's end.
        Text(text = text, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
        if (isSelected) Icon(Icons.Filled.Check, contentDescription = "Selected", tint = MaterialTheme.colors.primary)
    }
}

/** A choice of a bottom sheet: its [title], marked with a check while [isSelected], then [trailingContent]. */
@Composable
fun BottomSheetItem(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { selected = isSelected }
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
        // End padding keeps the check apart from the trailing content that follows it.
        if (isSelected) Icon(Icons.Filled.Check, contentDescription = "Selected", tint = MaterialTheme.colors.primary, modifier = Modifier.padding(end = 16.dp))
        trailingContent()
    }
}
