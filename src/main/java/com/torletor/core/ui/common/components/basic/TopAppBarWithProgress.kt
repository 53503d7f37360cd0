package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
) {
    Column {
        AppTopBar(title = title, navigationIcon = navigationIcon)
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
