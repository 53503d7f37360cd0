package com.torletor.core.ui.common.components.basic

import androidx.compose.runtime.Composable

/** A screen's header: its title as a top bar, with a divider under it unless [showDivider] is false. */
@Composable
fun ScreenHeader(title: String, showDivider: Boolean = true) {
    TopAppBarWithSubtitle(title, null, showDivider)
}
