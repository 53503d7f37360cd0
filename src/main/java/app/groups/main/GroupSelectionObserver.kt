/*
 * Watches the view model's search query state and hands each query, after an optional wait, to
 * SelectedGroupCollector, which starts the searches; invoke returns only when that collection
 * ends.
 */
package app.groups.main

import app.flow.FlowTransform
import app.query.SearchQuery
import jg.n
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce

internal class GroupSelectionObserver(
    private val viewModel: GroupsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        FlowTransform(viewModel.searchQueryState, 3)
            .debounce { query -> delayFor(query) }
            .n()
            .collect(SelectedGroupCollector(viewModel))
    }

    companion object {
        fun delayFor(query: SearchQuery): Long {
            return computeDelayMillis(query)
        }

        // Queries that ask for debouncing wait half a second before being handled
        private fun computeDelayMillis(query: SearchQuery): Long {
            return if (query.withDebounce) 500L else 0L
        }
    }
}
