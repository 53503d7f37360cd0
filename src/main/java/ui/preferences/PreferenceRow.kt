/*
 * Lays out one preference line: a padded, vertically centered Row that holds a leading slot and an
 * optional trailing slot and can be made clickable. Both public PreferenceRow overloads only
 * forward their arguments to PreferenceRowLayout, which builds the actual row. The alignment value
 * decides which of the two slots is weighted to take the leftover width.
 */
package ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import dimensions.DimensionCheck
import locals.LocalClickEnabled

/**
 * Applied inside the click area, since padding follows clickable in the modifier chain.
 */
val DefaultPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

// Single layout for both modes: tappable/not + leading-aligned/trailing-aligned.
// The two public overloads adapt their API shapes to a common internal call.
@Composable
fun PreferenceRow(
    onClick: () -> Unit,
    trailing: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = DefaultPadding,
    alignment: PreferenceRowAlignment = PreferenceRowAlignment.Start,
    leading: @Composable RowScope.() -> Unit,
) {
    // With non-null onClick and trailing, this overload always gives a clickable row with the
    // spacer and trailing slot.
    PreferenceRowLayout(
        modifier = modifier,
        padding = padding,
        alignment = alignment,
        onClick = onClick,
        trailing = trailing,
        leading = leading,
    )
}

@Composable
fun PreferenceRow(
    modifier: Modifier = Modifier,
    padding: PaddingValues = DefaultPadding,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    alignment: PreferenceRowAlignment = PreferenceRowAlignment.Start,
    leading: @Composable RowScope.() -> Unit,
) {
    // Null onClick or trailing here leaves out the click handling or the trailing slot and its
    // spacer.
    PreferenceRowLayout(
        modifier = modifier,
        padding = padding,
        alignment = alignment,
        onClick = onClick,
        trailing = trailing,
        leading = leading,
    )
}

/**
 * Building block for preferences layouts.
 *
 * Provides a clickable and padded row with slots for the leading and the trailing elements.
 */
@Composable
fun PreferenceRowLayout(
    modifier: Modifier,
    padding: PaddingValues,
    alignment: PreferenceRowAlignment,
    onClick: (() -> Unit)?,
    trailing: (@Composable RowScope.() -> Unit)?,
    leading: @Composable RowScope.() -> Unit,
) {
    val clickModifier = if (onClick != null) {
        // Reading LocalClickEnabled lets an enclosing composition switch clicks off for every row
        // below it while keeping onClick.
        Modifier.clickable(
            enabled = LocalClickEnabled.current,
            onClick = onClick,
        )
    } else {
        Modifier
    }
    val measuredSize = remember { mutableStateOf(DimensionCheck(0)) }
    // Because clickable comes before padding, the padded edge is tappable too; onSizeChanged comes
    // after padding, so it reports the inner height.
    Row(
        modifier = modifier
            .then(clickModifier)
            .padding(padding)
            .onSizeChanged { measuredSize.value = DimensionCheck(it.height) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The side named by the alignment takes the remaining width
        val weighted = Modifier.weight(1f, fill = true)
        // With Start alignment the leading side fills the remaining width and pushes the trailing
        // side to the end.
        Row(
            modifier = if (alignment == PreferenceRowAlignment.Start) weighted else Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading()
        }
        if (trailing != null) {
            // The 16dp gap is added only when there is a trailing slot.
            Spacer(Modifier.size(16.dp))
            // With End alignment this side takes the leftover width, and Arrangement.End keeps its
            // content at the right edge.
            Row(
                modifier = if (alignment == PreferenceRowAlignment.End) weighted else Modifier,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailing()
            }
        }
    }
}
