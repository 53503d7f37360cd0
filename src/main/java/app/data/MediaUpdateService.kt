/*
 * Broadcasts media events to collectors of events through a shared flow that keeps no replay.
 */
package app.data

import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MediaUpdateService(@ApplicationScope private val externalScope: CoroutineScope){
    private val eventFlow = MutableSharedFlow<MediaEvent>()
    val events = eventFlow.asSharedFlow()

    fun sendEvent(event: MediaEvent) {
        // This launches on the application scope so callers need not suspend. Events sent while
        // nobody collects are dropped.
        externalScope.launch { eventFlow.emit(event) }
    }
}
