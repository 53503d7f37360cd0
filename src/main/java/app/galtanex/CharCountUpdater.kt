/*
 * Recomputes the title and total character counts around an edit position and stores both in the
 * view model state in one update.
 */
package app.galtanex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import util.ListUtils

internal class CharCountUpdater(
    private val before: CharSequence,
    private val start: Int,
    private val after: CharSequence,
    private val viewModel: GaltaNexViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val titleCharCount = ListUtils.count(before, start)
        // The total is the after-text count plus the title count, so it always includes the title
        // portion.
        val totalCharCount = ListUtils.count(after, start) + titleCharCount
        viewModel.state.update {
            it.copy(
                titleCharCount = titleCharCount,
                totalCharCount = totalCharCount
            )
        }
    }
}
