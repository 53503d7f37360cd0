package app.gems.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.features.gems.GemsLeaderboardPeriod
import designsystem.BrandColors
import designsystem.PaletteColors
import designsystem.chipLabel
import resources.R
import theme.themedColor

/**
 * The text color is set here and overrides the chip's label colors, so keep it matching labelColor
 * and selectedLabelColor below.
 */
@Composable
private fun FilterChipLabel(selected: Boolean, label: String) {
    Text(
        text = label,
        color = if (selected) PaletteColors.white else themedColor(PaletteColors.neutralDark, PaletteColors.white),
        style = MaterialTheme.typography.chipLabel
    )
}

/**
 *  A row of filter chips for switching between
 *  All Time and This Month leaderboard views.
 *
 *  @param filters        the periods shown as chips, in order
 *  @param selectedFilter the GemsLeaderboardPeriod currently active
 *  @param onFilterSelected callback invoked when user taps a filter
 *  @param modifier     Optional Modifier (e.g. for padding)
 */
@Composable
fun FilterChipsRow(
    filters: List<GemsLeaderboardPeriod>,
    selectedFilter: GemsLeaderboardPeriod,
    onFilterSelected: (GemsLeaderboardPeriod) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips follow the list order, and an empty list leaves an empty row. If selectedFilter is
        // not in the list, no chip is selected. A duplicate of it shows as selected twice.
        filters.forEach { filter: GemsLeaderboardPeriod ->
            val isSelected = (filter == selectedFilter)
            // This `when` has no else branch, so a new GemsLeaderboardPeriod value will not
            // compile until it is given a label here.
            val label = when (filter) {
                GemsLeaderboardPeriod.THIS_MONTH -> stringResource(R.string.gems_filter_this_month)
                GemsLeaderboardPeriod.ALL_TIME -> stringResource(R.string.gems_filter_all_time)
            }
            val colors = FilterChipDefaults.filterChipColors(
                containerColor = themedColor(PaletteColors.neutralLightest, PaletteColors.neutralDark),
                labelColor = themedColor(PaletteColors.neutralDark, PaletteColors.white),
                selectedContainerColor = BrandColors.primary,
                selectedLabelColor = PaletteColors.white
            )
            // Selected chips are outlined in the brand color, the others in a theme-dependent gray
            val borderColor = if (isSelected) {
                BrandColors.primary
            } else {
                themedColor(PaletteColors.neutralLight, PaletteColors.neutralMedium)
            }
            // onClick also fires for the chip that is already selected, so onFilterSelected can
            // receive the current selection.
            FilterChip(
                selected = isSelected,
                onClick = { onFilterSelected(filter) },
                label = { FilterChipLabel(isSelected, label) },
                shape = RoundedCornerShape(16.dp),
                colors = colors,
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = isSelected,
                    borderColor = borderColor,
                    selectedBorderColor = BrandColors.primary
                )
            )
        }
    }
}
