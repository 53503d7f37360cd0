/*
 * Keeps coroutine jobs per tag in a view model that also observes a lifecycle. On each resume it
 * launches a delayed task for every saved tag, but skips any tag that already has a running entry.
 * onCleared cancels the running jobs and disposes the pending ones before the model is cleared.
 * Each launched task reads timeoutMillis from this same instance.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.GroupMembershipState
import app.ui.compose2.UiHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentSkipListSet

class JobRegistryViewModel : ViewModel(), LifecycleEventObserver {
    val jobs: MutableMap<String, Any> = LinkedHashMap()
    val pendingJobs: MutableMap<String, Job> = LinkedHashMap()
    var restoring: Boolean = false
    var resumed: Boolean = true
    val savedKeys: ConcurrentSkipListSet<String> = ConcurrentSkipListSet()
    val activeJobs: MutableMap<String, Job> = LinkedHashMap()

    /**
     * Delay, in milliseconds, that each DelayedFetchTask waits before running its block.
     */
    val timeoutMillis: Long = 5000L

    override fun onCleared() {
        for ((key, value) in activeJobs) {
            value.cancel()
        }
        // Dispose pending entries one by one until none is left
        val pending = pendingJobs.values.toMutableList()
        while (pending.isNotEmpty()) {
            UiHelpers.disposeAll(pending, pending.last())
        }
        pendingJobs.clear()
        super.onCleared()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                restoring = false
                for (tag in savedKeys) {
                    startJob(this, tag)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Unregisters, so later events from this owner no longer reach the view model.
                owner.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
    companion object {
        private fun startJob(viewModel: JobRegistryViewModel, tag: String) {
            val handle = GroupMembershipState(viewModel, 9)
            val it = viewModel.activeJobs
            // A tag that already has an entry in activeJobs is not launched again, so repeated
            // resumes with the same saved key start at most one job per tag.
            if (it.containsKey(tag)) return
            it[tag] = viewModel.viewModelScope.launch(
                block = DelayedFetchTask(
                    handle = handle,
                    viewModel = viewModel,
                    tag = tag,
                ),
            )
        }
    }
}
