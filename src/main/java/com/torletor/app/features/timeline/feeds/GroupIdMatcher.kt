/*
 * Predicate that matches a TruthGroup whose id exactly equals the given groupId.
 */
package com.torletor.app.features.timeline.feeds

import com.torletor.core.data.models.groups.TruthGroup

internal class GroupIdMatcher(private val groupId: String) : (TruthGroup) -> Boolean {
    override fun invoke(it: TruthGroup): Boolean = it.id == groupId
}
