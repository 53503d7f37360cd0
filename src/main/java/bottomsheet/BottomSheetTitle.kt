/*
 * Lays out a bottom sheet's title as one full-width row: an optional leading composable, then the
 * title in bold h6, both centred vertically.
 */
package bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A bottom sheet's title line: an optional [leading] part (e.g. a back icon) before [title]. */
@Composable
fun BottomSheetTitle(
    leading: (@Composable () -> Unit)?,
    title: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy adds its 8dp only between children, so the gap exists only when leading is present.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null leading emits nothing, so the title starts right at the 16dp padding.
        leading?.invoke()
        Text(text = title, style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold))
    }
}
