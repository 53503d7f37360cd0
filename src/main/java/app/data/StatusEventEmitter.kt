package app.data

import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StatusEventEmitter(
  @ApplicationScope private val externalScope: CoroutineScope,
) {
  /**
   * No replay or buffer: events sent while nothing collects are dropped.
   */
  private val events = MutableSharedFlow<StatusEvent>()
  val eventFlow = events.asSharedFlow()

  /** The same events, under the names their collectors read them by. */
  val updates get() = eventFlow
  val statusUpdates get() = eventFlow
  val statusEvents get() = eventFlow

  fun sendEvent(event: StatusEvent) {
    // Launched so sendEvent never suspends the caller.
    externalScope.launch {
      events.emit(event)
    }
  }

  /** [sendEvent] under the name some senders use. */
  fun send(event: StatusEvent) = sendEvent(event)
}
