/*
 * Replaces the group ids in the view model's state with each emitted list, through an atomic state
 * update.
 */
package com.torletor.app.features.groups.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GroupIdsCollector(private val model: GroupsViewModel) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        updateGroupIds(value)
    }

    private suspend fun updateGroupIds(groupIds: List<String>) {
        model.state.update { old ->
            old.copy(groupIds = groupIds)
        }
    }
}
