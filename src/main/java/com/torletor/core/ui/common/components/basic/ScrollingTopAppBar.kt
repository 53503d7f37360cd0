package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.ScrollState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/**
 * A top bar that lies flat while [scrollState] is at the top and lifts (casts a shadow) once the
 * content under it has scrolled.
 */
@Composable
fun ScrollingTopAppBar(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
) {
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.onBackground,
        elevation = if (scrollState.value > 0) 4.dp else 0.dp,
    )
}
