/*
 * Wraps each top-bar slot in its own container composable and hands them to
 * CenteredTopAppBarMeasurePolicy, which measures and places them through a SubcomposeLayout. The
 * navigation icon and title wrappers are composed even when their slot is null. The actions
 * wrapper emits nothing without a slot.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.TruthTopAppBarContent(
    centerTitle: Boolean,
    hasDivider: Boolean,
    navigationIconSlot: (@Composable RowScope.() -> Unit)?,
    titleSlot: (@Composable RowScope.() -> Unit)?,
    actionsSlot: (@Composable RowScope.() -> Unit)?,
    actionsEndPadding: Dp,
    showLinearProgress: Boolean,
) {
    val navigationIcon =
        @Composable {
            Row(verticalAlignment = Alignment.CenterVertically) {
                navigationIconSlot?.invoke(this)
            }
        }
    val title =
        @Composable {
            Box(contentAlignment = if (centerTitle) Alignment.Center else Alignment.CenterStart) {
                // The title slot is invoked with the enclosing RowScope receiver rather than the
                // Box's scope, because titleSlot is typed as a RowScope extension.
                titleSlot?.invoke(this@TruthTopAppBarContent)
            }
        }
    val actions =
        @Composable {
            // With no slot, nothing is emitted, so the measure policy finds no actions and
            // reserves zero width for them.
            if (actionsSlot != null) {
                // fillMaxHeight lets the actions take the bar's full height, because they are
                // measured with the bar's own constraints. The end padding keeps the last action
                // off the trailing edge.
                Row(
                    modifier = Modifier.fillMaxHeight().padding(end = actionsEndPadding),
                    horizontalArrangement =
                        if (centerTitle) Arrangement.Absolute.spacedBy(16.dp) else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    actionsSlot.invoke(this)
                }
            }
        }
    val divider =
        @Composable {
            HorizontalDivider(visible = hasDivider)
        }
    val progress =
        @Composable {
            // Called on the outer RowScope so that the RowScope overload of AnimatedVisibility is
            // used; toggling showLinearProgress animates the indicator in and out.
            this@TruthTopAppBarContent.AnimatedVisibility(visible = showLinearProgress) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    val measurePolicy =
        remember(centerTitle, hasDivider) {
            CenteredTopAppBarMeasurePolicy(
                navigationIconSlot = navigationIcon,
                actionsSlot = actions,
                dividerSlot = divider,
                progressSlot = progress,
                titleSlot = title,
                centerTitle = centerTitle,
                hasDivider = hasDivider,
            )
        }
    // No modifier is given, so the bar's size comes only from the incoming constraints, which the
    // measure policy fills completely.
    SubcomposeLayout(measurePolicy = measurePolicy)
}
