/*
 * Orders maps by their first key as a string, which is the category id for maps built by
 * CategoryGroupsLoader; an empty map makes first() throw.
 */
package app.groups.main

import app.feed.items.GroupCategoryGroupCarouselItem

class GroupNameComparator : Comparator<Map<String, GroupCategoryGroupCarouselItem>> {
    override fun compare(
        o1: Map<String, GroupCategoryGroupCarouselItem>,
        o2: Map<String, GroupCategoryGroupCarouselItem>
    ): Int {
        return compareValues(o1.keys.first(), o2.keys.first())
    }
}
