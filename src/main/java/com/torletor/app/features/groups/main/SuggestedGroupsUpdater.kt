/*
 * Replaces the suggested groups in the current state, in place, with the items of a new page, then
 * turns the suggested-groups loading flag off.
 */
package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import paging.TopicPage

class SuggestedGroupsUpdater(private val model: GroupsViewModel) {

    operator fun invoke(result: TopicPage<List<TruthGroup>>) {
        val state = model.state
        val current = state.value

        current.suggestedGroups.clear()

        val seen = HashSet<String>()

        // Only the first item for each id is kept, in page order. Ids a, b, a give a, b.
        val result = buildList {
            result.items.forEach { item ->
                if (seen.add(item.id)) add(item)
            }
        }
        current.suggestedGroups.addAll(result)

        model.suggestedGroupsLoading.value = false
    }
}
