/*
 * Renders a pager-driven tab row for profile tabs, showing each tab's name with no extra mark.
 */
package com.torletor.app.common.components.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.tabs.UserProfileTabsSectionItem

/** The tabs over a pager: the current page's tab is selected, a tap asks for its page. */
@Composable
fun TruthScrollableTabRow(pagerState: PagerState, tabs: List<UserProfileTabsSectionItem>, onTabSelected: (Int) -> Unit) {
    // Clamping keeps the selected index within 0..size-1. For example, page 5 with three tabs
    // selects index 2, and an empty list gives 0.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage.coerceIn(0, (tabs.size - 1).coerceAtLeast(0)),
        backgroundColor = MaterialTheme.colors.background,
        edgePadding = 0.dp,
        modifier = Modifier,
    ) {
        // A tab counts as selected only when its index equals currentPage exactly. A tap just
        // hands its index to onTabSelected.
        tabs.forEachIndexed { index, tab ->
            Tab(selected = pagerState.currentPage == index, onClick = { onTabSelected(index) }, text = { Text(tab.name) })
        }
    }
}
