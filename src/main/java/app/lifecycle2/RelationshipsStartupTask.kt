/*
 * Switches to the main dispatcher and runs a ClearCoroutine block built from the given lifecycle
 * and view model. The caller stays suspended until that block finishes.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelationshipsStartupTask constructor(
    private val scope: Lifecycle,
    private val viewModel: JobRegistryViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The lifecycle work has to run on the main thread
        withContext(
            context = Dispatchers.Main,
            block = ClearCoroutine(
                owner = scope,
                viewModel = viewModel,
            )
        )
    }
}
