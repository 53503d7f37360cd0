/*
 * Renders one chip of a horizontal filter row. Its selected look comes from the Boolean half of
 * state. Tapping reports the option and then asks the list to scroll to this chip's index. The
 * label turns bold when the option equals selectedOption.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import filters.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import palette.AccentColors
import palette.Palette
import theming.themedColor

@Composable
private fun AnimatedContentScope.FilterChipsRowContent(
    state: Pair<Any?, Boolean>,
    onClick: (FilterOption) -> Unit,
    option: FilterOption,
    scope: CoroutineScope,
    listState: LazyListState,
    index: Int,
    selectedOption: FilterOption,
    text: String,
) {
    // Only the Boolean of state is read. Colours and border follow it, while the label weight is
    // decided separately by comparing option with selectedOption.
    val selected = state.second
    // The Int overload takes a percentage, so each corner is 16% of the chip's shorter side rather
    // than 16dp.
    val shape = RoundedCornerShape(16)
    val colors =
        FilterChipDefaults.filterChipColors(
            containerColor = themedColor(Palette.lightNeutral, Palette.darkNeutral),
            labelColor = themedColor(Palette.darkText, Palette.lightNeutral),
            selectedContainerColor = AccentColors.accent,
            selectedLabelColor = Palette.onAccent,
        )
    // An unselected border follows the light or dark theme, and a selected one uses the accent,
    // matching selectedBorderColor below.
    val borderColor =
        if (selected) {
            AccentColors.accent
        } else {
            themedColor(Palette.lightBorder, Palette.darkBorder)
        }
    val border =
        FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = borderColor,
            selectedBorderColor = AccentColors.accent,
            borderWidth = 2.dp,
        )
    // onClick runs before the scroll is launched. scrollToItemCoroutine does nothing unless the
    // chip at index is already fully inside the viewport.
    FilterChip(
        selected = selected,
        onClick =
            {
                onClick.invoke(option)
                scope.launch { listState.scrollToItemCoroutine(this, index) }
            },
        label = {
            Text(
                text = text,
                fontWeight = if (option == selectedOption) FontWeight.Bold else FontWeight.Normal,
            )
        },
        modifier = Modifier.padding(end = 8.dp),
        shape = shape,
        colors = colors,
        border = border,
    )
}
