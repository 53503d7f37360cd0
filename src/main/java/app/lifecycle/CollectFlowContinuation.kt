package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

/** Collects [flow] and stores every emitted item as the value of [scope]. */
class CollectFlowContinuation<T>(
    private val flow: Flow<T>,
    private val scope: ProduceStateScope<T>,
) {
    /**
     * Suspends until the flow completes; each emission overwrites the previous state value.
     */
    suspend operator fun invoke() {
        flow.collect { scope.value = it }
    }
}
