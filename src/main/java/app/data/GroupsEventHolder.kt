/*
 * Exposes a read-only shared flow of group events. With no replay, collectors see only events
 * emitted while they are subscribed.
 */
package app.data

import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GroupsEventHolder(@ApplicationScope private val externalScope: CoroutineScope) {
    private val eventFlow = MutableSharedFlow<GroupEvent>()
    val events = eventFlow.asSharedFlow()
}
