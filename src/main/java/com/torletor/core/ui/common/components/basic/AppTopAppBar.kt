package com.torletor.core.ui.common.components.basic

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

/** A screen's top bar: its [title], with [navigationIcon] (e.g. back) before it, on the screen's background. */
@Composable
fun AppTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
) {
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.onBackground,
    )
}
