package app.interceptors.integrity

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UnauthorizedStatusObserver {
    /**
     * One spare slot with DROP_OLDEST means tryEmit never fails or suspends.
     */
    val events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Each 401 the service answered (what the launcher activity collects). */
    val unauthorizedEvents: SharedFlow<Unit> get() = events
}
