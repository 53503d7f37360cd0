/*
 * Applies each group action from a flow to GroupsViewModel. Reset only clears the search. Remove
 * and Leave clear the search and then drop the group from the list. RemoveById filters the group
 * out of state directly. Clear, Refresh, Done and Noop do nothing.
 */
package com.torletor.app.features.groups.main

import groupevents.GroupAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ActionCollector(private val model: GroupsViewModel) : FlowCollector<GroupAction> {

    override suspend fun emit(value: GroupAction) {
        handleAction(value)
    }

    private suspend fun handleAction(action: GroupAction) {
        when (action) {
            is GroupAction.Reset -> {
                model.resetSearch()
            }
            is GroupAction.Remove -> {
                model.resetSearch()
                model.removeGroupFromList(action.groupId)
            }
            is GroupAction.RemoveById -> {
                // Unlike Remove and Leave, this path leaves the search untouched and drops every
                // group with the matching id inside one atomic state update.
                model.state.update { s ->
                    s.copy(
                        groups = s.groups.toMutableList().filterNot { it.id == action.groupId }
                    )
                }
            }
            is GroupAction.Clear, is GroupAction.Refresh -> {
                // no-op
            }
            is GroupAction.Leave -> {
                model.resetSearch()
                model.removeGroupFromList(action.groupId)
            }
            is GroupAction.Done, is GroupAction.Noop -> {
                // no-op
            }
        }
    }
}
