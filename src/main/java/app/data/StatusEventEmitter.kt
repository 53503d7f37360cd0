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

  fun sendEvent(event: StatusEvent) {
    // Launched so sendEvent never suspends the caller.
    externalScope.launch {
      events.emit(event)
    }
  }
}
