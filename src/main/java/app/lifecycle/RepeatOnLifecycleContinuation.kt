package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Restarts the collection of [flow] into the produced state every time [lifecycle]
 * reaches [resumeState], and cancels it when the lifecycle falls below that state.
 */
class RepeatOnLifecycleContinuation<T>(
    private val lifecycle: Lifecycle,
    private val resumeState: Lifecycle.State,
    private val flow: Flow<T>,
) {
    suspend operator fun invoke(scope: ProduceStateScope<T>) {
        // repeatOnLifecycle suspends until destroy; every re-entry into resumeState starts a new
        // collect call, and leaving it cancels the running one.
        lifecycle.repeatOnLifecycle(resumeState) {
            DispatchCollectContinuation(flow, scope).invoke()
        }
    }
}
