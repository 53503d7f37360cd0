/*
 * Caches feature metadata in a state flow and refreshes it from the feature service. Reading the
 * flow starts a fetch only when the last successful one is at least five minutes old, while every
 * change of the signed-in user id forces a fetch. Atomic flags let only one request run at a time.
 * A forced request that arrives during a running one is replayed once that request ends.
 */
package app.data

import app.paging2.ApiResponse
import app.features.FeatureService
import app.session.SessionManager
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.FeatureMetadata as Feature
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The value is 300,000 ms, which is five minutes.
 */
private const val FETCH_TIMEOUT = 300_000L

class FeaturesMetadataManager(
    private val featuresApiService: FeatureService,
    private val sessionManager: SessionManager,
    @ApplicationScope private val externalScope: CoroutineScope,
) {
    private val featuresState = MutableStateFlow<List<Feature>>(emptyList())
    /**
     * A value of 0 means nothing has been fetched yet, so the first unforced call always passes
     * the age check.
     */
    private val lastFetchMillis = AtomicLong(0L)
    private val fetchInProgress = AtomicBoolean(false)
    private val refetchPending = AtomicBoolean(false)

    init {
        externalScope.launch {
            sessionManager.user
                .map { it?.id }
                .distinctUntilChanged()
                .collect {
                    loadFeaturesMetadata(skipTimeoutCheck = true)
                }
        }
    }

    fun getFeaturesFlow(): StateFlow<List<Feature>> {
        loadFeaturesMetadata()
        return featuresState.asStateFlow()
    }

    private fun loadFeaturesMetadata(skipTimeoutCheck: Boolean = false) {
        // For example, after a fetch at 1,000,000, an unforced call at 1,200,000 sees 1,300,000 >
        // 1,200,000 and returns.
        if (
            (!skipTimeoutCheck && lastFetchMillis.get() + FETCH_TIMEOUT > System.currentTimeMillis())
        ) return

        // Mark the fetch as running until the request completes
        if (!fetchInProgress.compareAndSet(false, true)) {
            // Unforced callers give up. Forced ones mark a replay and then retry the claim in case
            // the running fetch has just released it.
            if (!skipTimeoutCheck) return
            refetchPending.set(true)
            if (!fetchInProgress.compareAndSet(false, true)) return
        }

        externalScope.launch {
            // This is cleared at the start because the fetch that is starting covers any earlier
            // request.
            refetchPending.set(false)
            val featuresResponse = featuresApiService.features()
            (featuresResponse as? ApiResponse.Success)?.data?.let { featuresResponse ->
                featuresState.update { featuresResponse }
                // The timestamp moves only on success, so after a failure the next read fetches
                // again.
                while (!lastFetchMillis.compareAndSet(lastFetchMillis.get(), System.currentTimeMillis())) { }
            }
            while (!fetchInProgress.compareAndSet(fetchInProgress.get(), false)) { }
            // This replays a forced request that arrived during the fetch.
            if (refetchPending.getAndSet(false)) loadFeaturesMetadata(skipTimeoutCheck = true)
        }
    }
}
