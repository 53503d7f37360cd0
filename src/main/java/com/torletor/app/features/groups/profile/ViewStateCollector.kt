/*
 * Collects StateAction values from a flow and folds each one into the errorState of the view
 * model's uiState. All other state fields stay as they are.
 */
package com.torletor.app.features.groups.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import reducer.StateAction
import reducer.StateReducer

class ViewStateCollector(private val model: GroupProfileViewModel) : FlowCollector<StateAction> {

    override suspend fun emit(value: StateAction) {
        val state = value

        applyState(state)
    }

    private fun applyState(state: StateAction) {
        // Resources are bound to the action before it is reduced, so this call must stay first.
        StateReducer.bindResources(state, model.resourceProvider)
        // The reduction starts from the current errorState inside update.
        model.uiState.update {
            val errorState = it.errorState
            it.copy(
                errorState = StateReducer.reduce(state, errorState)
            )
        }
    }
}
