/*
 * Broadcasts group events to collectors of events through a shared flow that keeps no replay.
 */
package app.data

import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GroupsUpdateService(@ApplicationScope private val externalScope: CoroutineScope){
    private val eventFlow = MutableSharedFlow<GroupEvent>()
    val events = eventFlow.asSharedFlow()

    /**
     * The event is emitted on the application scope, so this returns at once while emit suspends
     * until current subscribers take it.
     */
    fun sendEvent(event: GroupEvent) {
        externalScope.launch {
            eventFlow.emit(event)
        }
    }
}
