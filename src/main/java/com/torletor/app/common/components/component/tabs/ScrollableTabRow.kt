/*
 * Renders a Material scrollable tab row tied to a pager's current page. Each Toggleable is
 * labelled by name, with a dot appended when it is enabled.
 */
package com.torletor.app.common.components.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.chat.model.Toggleable

/** Named tabs over a pager (an enabled item shows its unread dot); a tap asks for its page. */
@Composable
fun scrollableTabRow(state: PagerState, items: List<Toggleable>, onItemClick: (Int) -> Unit) {
    // currentPage is clamped into the list's index range so the row never gets an invalid index;
    // with no items the range is 0..0.
    ScrollableTabRow(
        selectedTabIndex = state.currentPage.coerceIn(0, (items.size - 1).coerceAtLeast(0)),
        backgroundColor = MaterialTheme.colors.background,
        edgePadding = 0.dp,
    ) {
        // A tap only reports its index; the pager moves only if the caller scrolls it.
        items.forEachIndexed { index, item ->
            Tab(selected = state.currentPage == index, onClick = { onItemClick(index) }, text = { Text(if (item.isEnabled) "${item.name} •" else item.name) })
        }
    }
}
