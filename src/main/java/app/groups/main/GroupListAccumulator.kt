/*
 * Collects emitted category maps by appending them in arrival order to a list the caller owns;
 * duplicates are kept and nothing is sorted.
 */
package app.groups.main

import app.feed.items.GroupCategoryGroupCarouselItem
import kotlinx.coroutines.flow.FlowCollector

internal class GroupListAccumulator(
    private val list: MutableList<Map<String, GroupCategoryGroupCarouselItem>>
) : FlowCollector<Map<String, GroupCategoryGroupCarouselItem>> {
    override suspend fun emit(value: Map<String, GroupCategoryGroupCarouselItem>) = accumulate(value)

    fun accumulate(map: Map<String, GroupCategoryGroupCarouselItem>) {
        list.add(map)
    }
}
