/*
 * Wraps a flow of ApiResponse values and routes each element to one of two suspend handlers by its
 * subtype. The setters return the same instance so handlers can be chained before collection
 * starts. Collection shares the flow in the caller's scope and dispatches every element. The
 * success handler must be set first, while the error handler defaults to doing nothing.
 */
package app.paging2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ApiFlow<out T> private constructor(
    private val flow: Flow<ApiResponse<T>>,
) {
    private lateinit var onSuccessFunc: suspend (T) -> Unit
    private var onErrorFunc: (suspend (ApiResponse.Error) -> Unit) = { /*NO OP*/ }

    fun onError(block: suspend (ApiResponse.Error) -> Unit): ApiFlow<T> {
        onErrorFunc = block
        return this
    }

    fun onSuccess(block: suspend (T) -> Unit): ApiFlow<T> {
        onSuccessFunc = block
        return this
    }

    fun collectIn(scope: CoroutineScope) {
        // Throws IllegalStateException before any sharing starts, so without a success handler
        // nothing is collected.
        check(::onSuccessFunc.isInitialized) { "You must first call onSuccess" }

        val sharedFlow = flow.shareFlow(scope)

        sharedFlow.onEach(::executeImpl).launchIn(scope)
    }

    fun launchIn(scope: CoroutineScope) = collectIn(scope)

    private suspend fun executeImpl(response: ApiResponse<T>) {
        when (response) {
            is ApiResponse.Error -> onErrorFunc(response)
            is ApiResponse.Success -> onSuccessFunc(response.data)
        }
    }

    companion object {
        /**
         * shareIn with WhileSubscribed and replay 1 keeps the latest response for a collector that
         * joins later, and runs the upstream only while someone is subscribed.
         */
        private fun <T> Flow<ApiResponse<T>>.shareFlow(scope: CoroutineScope): SharedFlow<ApiResponse<T>> =
            shareIn(scope = scope, started = SharingStarted.WhileSubscribed(), replay = 1)

        // Runs on DispatcherHolder's dispatcher; coroutineDispatcher is not applied.
        fun <T> withDispatcher(
            flow: Flow<ApiResponse<T>>,
            coroutineDispatcher: CoroutineDispatcher,
        ): ApiFlow<T> = ApiFlow(
            flow.flowOn(DispatcherHolder.getDispatcher())
        )
    }
}
