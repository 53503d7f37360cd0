/*
 * Waits for job to complete, normally or by cancellation, before resetting controller.
 */
package app.ui.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopeLaunchBlock(
    val job: Job,
    val controller: PressScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        job.join()
        controller.reset()
    }
}
