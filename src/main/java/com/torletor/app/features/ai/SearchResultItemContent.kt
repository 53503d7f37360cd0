/*
 * Renders one search result of a lazy list by index. It takes the result from the held list and
 * passes it, with the navigation handler, list state and click callback, to
 * TruthAIScreen.renderSearchResultItemEntry.
 */
package com.torletor.app.features.ai

import K.E_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torletor.core.data.models.ai.AISearchResult
import navigation.NavHandler

class SearchResultItemContent(
    private val results: List<AISearchResult>,
    private val navHandler: NavHandler,
    private val listState: E_2,
    private val onResultClick: Function2<Any?, Any?, Unit?>
) {
    @Composable
    fun LazyItemScope.renderSearchResult(index: Int) {
        // The index must lie within results, or this lookup throws.
        val result = results[index]
        TruthAIScreen.renderSearchResultItemEntry(
            result = result,
            navHandler = navHandler,
            listState = listState,
            modifier = Modifier,
            onResultClick = onResultClick
        )
    }
}
