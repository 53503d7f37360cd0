/*
 * Joins the userNamesOf results of each TruthStatusState, skips other items, and removes
 * duplicates while keeping order.
 */
package app.extension

import app.chat.model.Identified
import app.feed.items.TruthStatusState

public fun List<Identified>.collectTags(): List<String> {
    return filterIsInstance<TruthStatusState>().flatMap {
        it.status.userNamesOf()
    }.distinct()
}
