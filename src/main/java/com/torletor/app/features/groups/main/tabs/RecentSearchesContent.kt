package com.torletor.app.features.groups.main.tabs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The My groups tab while its search field is empty: the recent group searches, with Clear all. */
@Composable
internal fun recentSearchesContent(
    recentSearches: List<String>,
    paddingValues: PaddingValues,
    onRecentSearchesItemClick: (String) -> Unit,
    onDeleteRecentSearchesItem: (String) -> Unit,
    onClearAllRecentSearches: () -> Unit,
) {
    GroupsRecentSearchesContent(
        searches = recentSearches,
        paddingValues = paddingValues,
        onSearchItemClick = onRecentSearchesItemClick,
        onDeleteSearchItem = onDeleteRecentSearchesItem,
        onClearAllClick = onClearAllRecentSearches,
    )
}
