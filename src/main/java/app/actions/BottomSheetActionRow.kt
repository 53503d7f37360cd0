package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One action of a bottom sheet: its [icon], then its [text] (a title, maybe with a subtitle), and
 * an optional [trailing] slot; the whole row runs [onClick].
 */
@Composable
fun BottomSheetActionRow(
    modifier: Modifier?,
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)?,
    icon: @Composable () -> Unit,
) {
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(16.dp))
        Box(Modifier.weight(1f)) { text() }
        trailing?.invoke()
    }
}
