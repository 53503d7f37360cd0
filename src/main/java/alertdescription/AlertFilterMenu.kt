package alertdescription

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The row of alert categories under the top bar, scrolling sideways: one chip per category, named by
 * its label and followed by its count of unread alerts when there are any; the selected one is
 * filled. A tap reports the category (a tap on the selected one too: the caller decides what it does).
 */
@Composable
fun AlertFilterMenu(
    filters: List<FilterLabel>,
    onFilterSelected: (FilterLabel) -> Unit,
    selectedFilter: FilterLabel,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        filters.forEach { filter ->
            val selected = filter.filterId == selectedFilter.filterId
            val label = stringResource(filter.labelId)
            OutlinedButton(
                onClick = { onFilterSelected(filter) },
                modifier = Modifier.testTag("alert_filter_" + filter.filterId),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                colors = if (selected) {
                    ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary,
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors()
                },
            ) {
                Text(if (filter.labelTotal > 0) "$label ${filter.labelTotal}" else label)
            }
        }
    }
}
