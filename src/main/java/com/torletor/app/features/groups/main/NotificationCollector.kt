/*
 * Passes each group event to GroupEventHandler along with the items in the current state when the
 * event arrives.
 */
package com.torletor.app.features.groups.main

import groupevents.GroupEvent
import groupevents.GroupEventHandler
import kotlinx.coroutines.flow.FlowCollector

class NotificationCollector(private val model: GroupsViewModel) : FlowCollector<GroupEvent> {

    override suspend fun emit(value: GroupEvent) {
        handleEvent(value)
    }

    private fun handleEvent(event: GroupEvent) {

        GroupEventHandler.handle(
            event = event,
            groups = model.state.value.items
        )
    }

}
