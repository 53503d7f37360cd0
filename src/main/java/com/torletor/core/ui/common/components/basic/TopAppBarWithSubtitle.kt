package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A screen's top bar: its title, with [subtitle] under it when there is one. */
@Composable
fun TopAppBarWithSubtitle(title: String, subtitle: String?, showDivider: Boolean) {
    TopAppBar(backgroundColor = MaterialTheme.colors.background, elevation = if (showDivider) 1.dp else 0.dp) {
        Column {
            Text(title, style = MaterialTheme.typography.h6)
            subtitle?.let { Text(it, style = MaterialTheme.typography.caption) }
        }
    }
}
