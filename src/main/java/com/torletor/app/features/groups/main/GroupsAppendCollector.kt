/*
 * Appends each emitted batch of group items to the list held in the current state, then marks
 * loading as succeeded.
 */
package com.torletor.app.features.groups.main

import com.torletor.app.common.components.component.basic.LoadingState
import grouplist.GroupListItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GroupsAppendCollector(private val model: GroupsViewModel) : FlowCollector<List<GroupListItem>> {

    override suspend fun emit(value: List<GroupListItem>) {
        appendGroups(value)
    }

    private suspend fun appendGroups(items: List<GroupListItem>) {
        // An empty batch returns here, so loadingState keeps its previous value.
        if (items.isEmpty()) return
        val list = model.state.value.items

        // The list is changed in place, and the update below changes only loadingState.
        list.addAll(items)

        model.state.update { s ->
            s.copy(
                loadingState = LoadingState.SUCCEEDED,
            )
        }
    }

}
