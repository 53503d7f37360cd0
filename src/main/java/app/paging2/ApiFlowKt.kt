/*
 * Builds ApiFlow instances from either a flow-builder block or a single suspending call, and hands
 * each to ApiFlow.withDispatcher.
 */
package app.paging2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <A : ApiResponse<T>, T> apiFlow(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend FlowCollector<A>.() -> Unit,
): ApiFlow<T> {
    // flow(block) is cold, so block runs afresh for every collection. The emitted A values are
    // typed as ApiResponse<T>.
    val apiElements: Flow<ApiResponse<T>> = kotlinx.coroutines.flow.flow(block)
    return ApiFlow.withDispatcher(apiElements, coroutineDispatcher)
}

inline fun <A : ApiResponse<T>, T> apiFlowOf(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    crossinline block: suspend () -> A,
): ApiFlow<T> = ApiFlow.withDispatcher(
    flow {
        // Emits exactly one element, the result of block, and then completes. An exception from
        // block reaches the collector.
        emit(
            block()
        )
    },
    coroutineDispatcher,
)
