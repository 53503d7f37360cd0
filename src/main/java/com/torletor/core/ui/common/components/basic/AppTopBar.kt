package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's top bar: an optional navigation icon, the title (centred when [centerTitle]) and the
 * actions at the end, on the theme's background. [insetSides] names the system-bar sides whose
 * insets the bar keeps clear of (bits: 1 start, 2 end, 4 top); the host already pads the content
 * for the system bars, so the bar itself adds none.
 */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    centerTitle: Boolean = false,
    @Suppress("UNUSED_PARAMETER") insetSides: Int = 0,
) {
    TopAppBar(
        title = {
            if (centerTitle) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { title() }
            } else {
                title()
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
        elevation = 0.dp,
    )
}
