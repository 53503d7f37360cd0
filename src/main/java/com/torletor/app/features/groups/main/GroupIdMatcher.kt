/*
 * Checks a group against one fixed id by exact string equality.
 */
package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.TruthGroup

internal class GroupIdMatcher(private val id: String) {
    fun matchesGroupId(group: TruthGroup) = group.id == id
}
