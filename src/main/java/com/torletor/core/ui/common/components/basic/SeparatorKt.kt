package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Written from their caller (the thread's sort row).

/** A line under a row: the theme's divider. */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}

/** Takes the row's width left over, pushing what follows to the row's end. */
@Composable
fun RowScope.FlexibleSpacer() {
    Spacer(Modifier.weight(1f))
}
