package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import buttons.BackButton

/**
 * The top bar with a [title], a divider under it when [showDivider], and a thin progress bar while
 * [isLoading].
 */
@Composable
fun TruthTopAppBar(
    title: @Composable () -> Unit,
    showDivider: Boolean = true,
    isLoading: Boolean = false,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
    elevation: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f),
) {
    Column(Modifier.shadow(elevation)) {
        AppTopBar(title = title, navigationIcon = navigationIcon, actions = actions)
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colors.primary)
        } else if (showDivider) {
            Divider()
        }
    }
}

/**
 * The top bar with a [title] (and the back arrow when [showNavigationIcon]) and a thin progress bar
 * while [isLoading].
 */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    showNavigationIcon: Boolean,
    isLoading: Boolean,
) {
    TruthTopAppBar(
        title = title,
        showDivider = false,
        isLoading = isLoading,
        navigationIcon = if (showNavigationIcon) ({ BackButton() }) else null,
    )
}
