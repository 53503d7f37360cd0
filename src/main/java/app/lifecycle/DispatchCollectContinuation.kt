package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects [flow] into [scope]. Collection runs in the caller's context when the
 * configured context is empty, otherwise it switches to that context first.
 */
class DispatchCollectContinuation<T>(
    private val flow: Flow<T>,
    private val scope: ProduceStateScope<T>,
) {
    suspend operator fun invoke() {
        val coroutineContext: CoroutineContext = EmptyCoroutineContext
        if (coroutineContext == EmptyCoroutineContext) {
            // With no context to switch to, collecting directly avoids a withContext hop.
            flow.collect { scope.value = it }
        } else {
            // withContext returns only after collection completes or is cancelled.
            withContext(coroutineContext) {
                CollectFlowContinuation(flow, scope).invoke()
            }
        }
    }
}
