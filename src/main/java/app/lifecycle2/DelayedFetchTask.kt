/*
 * Waits for the view model's timeoutMillis, then runs a MessageFactory block built from the same
 * handle, view model and tag inside NonCancellable.
 */
package app.lifecycle2

import app.state.GroupMembershipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedFetchTask constructor(
    private val handle: GroupMembershipState,
    private val viewModel: JobRegistryViewModel,
    private val tag: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // If the launching job is cancelled during this wait, the block never runs. Once the wait
        // is over, cancellation no longer interrupts the block.
        delay(viewModel.timeoutMillis)
        withContext(
            context = NonCancellable,
            block = MessageFactory(
                handle = handle,
                viewModel = viewModel,
                tag = tag,
            )
        )
    }
}
