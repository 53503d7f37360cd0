package app.predictions3

import app.result.ApiFailure as ErrorResponse
import app.valvolin.PredictionApi
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.di.IoDispatcher
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.support2.onFailure
import app.support2.onSuccess
import subscription.Subscription
import subscription.SubscriptionToken
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Prediction polling manager that owns the polling lifecycle for prediction events and
 * prediction status items.
 *
 * Architecture:
 * - Uses reference counting (not just ID sets) to track how many subscribers are interested in each item
 * - When the first subscriber subscribes, polling starts; when the last unsubscribes, polling stops
 * - Handles lifecycle pause/resume
 * - Uses internal StateFlows to cache polled data, which are mapped for subscribers
 *
 * Lifecycle Management:
 * - onPause() cancels all polling jobs
 * - onResume() restarts polling for all items with active subscribers (those with refCount > 0)
 * - Reference counting ensures pause/resume doesn't corrupt subscription state
 */
class PredictionPollingManagerImpl(
    private val repository: PredictionApi,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PredictionPollingManager {

    private companion object {
        const val EVENT_DETAILS_DEFAULT_POLL_INTERVAL_MS = 60_000L
        const val PREDICTION_STATUS_DEFAULT_POLL_INTERVAL_MS = 30_000L
        /**
         * A server-supplied interval equal to this value ends a polling loop after its current
         * fetch; only this exact value stops polling.
         */
        const val STOP_POLLING_INTERVAL_MS = -1L
    }

    // Reference counting for subscribers (allows survival across pause/resume)
    private val eventRefCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val statusRefCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val activeEventCount = MutableStateFlow(0)
    private val activeStatusCount = MutableStateFlow(0)
    private val activeTotalCount = MutableStateFlow(0)

    private val eventPollingJobs = ConcurrentHashMap<String, Job>()
    private val statusPollingJobs = ConcurrentHashMap<String, Job>()

    private val eventDetailsById = MutableStateFlow<Map<String, PredictionEvent>>(emptyMap())
    private val eventDetailsErrorById = MutableStateFlow<Map<String, ErrorResponse>>(emptyMap())
    private val failedLiveEventIds = MutableStateFlow<Set<String>>(emptySet())
    private val failedEventStatusIds = MutableStateFlow<Set<String>>(emptySet())
    private val eventPollingIntervalMs = ConcurrentHashMap<String, Long>()

    private val predictionStatusById = MutableStateFlow<Map<String, PredictionStatus>>(emptyMap())
    private val predictionStatusErrorById = MutableStateFlow<Map<String, ErrorResponse>>(emptyMap())
    private val statusPollingIntervalMs = ConcurrentHashMap<String, Long>()

    private val activeEventDetailsError = MutableStateFlow<ErrorResponse?>(null)
    private val activePredictionStatusError = MutableStateFlow<ErrorResponse?>(null)
    private val activeEventId = MutableStateFlow<String?>(null)
    private val activeStatusId = MutableStateFlow<String?>(null)
    private val isPaused = MutableStateFlow(false)

    private var activeEventDetailsJob: Job? = null
    private var activePredictionStatusJob: Job? = null
    private var activeEventDetailsErrorJob: Job? = null

    init {
        // Observe reference count changes to manage polling jobs
        setupSubscriptionObservers()
    }

    /**
     * Sets up observers for reference count changes.
     * Starts polling for newly referenced IDs and cancels polling for IDs
     * that no longer have any subscribers.
     */
    private fun setupSubscriptionObservers() {
        applicationScope.launch {
            // Re-runs on every map change, including count-only changes such as 2 to 3. Only the
            // key set matters, so those runs start and cancel nothing.
            eventRefCounts.collect { counts ->
                syncPollingJobs(
                    activeIds = counts.keys,
                    existingJobs = eventPollingJobs,
                    createJob = { id -> startEventDetailsPolling(id) },
                )
            }
        }

        applicationScope.launch {
            statusRefCounts.collect { counts ->
                syncPollingJobs(
                    activeIds = counts.keys,
                    existingJobs = statusPollingJobs,
                    createJob = { id -> startPredictionStatusPolling(id) },
                )
            }
        }
    }

    /**
     * Cancels jobs whose id is gone even while paused, but starts jobs only when not paused. An id
     * that already has a job is skipped, so each id has at most one poller.
     */
    private fun syncPollingJobs(
        activeIds: Set<String>,
        existingJobs: ConcurrentHashMap<String, Job>,
        createJob: (String) -> Job,
    ) {
        // Cancel jobs for IDs that no longer have active subscriptions
        existingJobs.keys.toList().forEach { id ->
            if (id !in activeIds) {
                // The key list is copied before the loop, so entries can be removed while
                // iterating.
                existingJobs.remove(id)?.cancel()
            }
        }

        // Start jobs for newly subscribed IDs (only if not paused)
        if (!isPaused.value) {
            // A job that ended by itself, through the stop interval, stays in the map. Its id is
            // not polled again until its count reaches zero or a pause and resume clears the map.
            activeIds
                .filterNot { existingJobs.containsKey(it) }
                .forEach { id ->
                    existingJobs[id] = createJob(id)
                }
        }
    }

    /**
     * Restarts all polling jobs for active subscriptions.
     * Called when resuming from pause state.
     */
    private fun restartPolling() {
        // Needed on resume because the collectors only fire when the count maps change, and
        // pausing leaves them unchanged.
        syncPollingJobs(
            activeIds = eventRefCounts.value.keys,
            existingJobs = eventPollingJobs,
            createJob = { id -> startEventDetailsPolling(id) },
        )

        syncPollingJobs(
            activeIds = statusRefCounts.value.keys,
            existingJobs = statusPollingJobs,
            createJob = { id -> startPredictionStatusPolling(id) },
        )
    }

    /**
     * Fetches once before the first delay. After each fetch the interval is read again, so the
     * latest server value decides the next wait.
     */
    private fun startEventDetailsPolling(eventId: String): Job = applicationScope.launch(ioDispatcher) {
        // Always fetch immediately to ensure we're not showing stale data
        fetchEventDetails(eventId)

        while (isActive) {
            val intervalMs = eventPollingIntervalMs[eventId]
                ?: EVENT_DETAILS_DEFAULT_POLL_INTERVAL_MS
            // The job completes here but keeps its map entry; see syncPollingJobs.
            if (intervalMs == STOP_POLLING_INTERVAL_MS) break
            delay(intervalMs)
            fetchEventDetails(eventId)
        }
    }

    private suspend fun fetchEventDetails(eventId: String) {
        val resource = repository.fetchEventByIdWithInterval(eventId)
        // On failure the last successful value is kept and only the error is set. A later success
        // clears the error.
        resource.result.onSuccess { response ->
            eventDetailsById.update { current -> current + (eventId to response) }
            eventDetailsErrorById.update { current -> current - eventId }
        }
        resource.result.onFailure { error ->
            eventDetailsErrorById.update { current -> current + (eventId to error) }
        }
        // A null interval removes the override, and the loop falls back to its default: 60 s for
        // events, 30 s for statuses.
        val interval = resource.nextPollIntervalMs
        if (interval != null) {
            eventPollingIntervalMs[eventId] = interval
        } else {
            eventPollingIntervalMs.remove(eventId)
        }
    }

    private fun startPredictionStatusPolling(statusId: String): Job = applicationScope.launch(ioDispatcher) {
        // Always fetch immediately to ensure we're not showing stale data
        fetchPredictionStatus(statusId)

        while (isActive) {
            val intervalMs = statusPollingIntervalMs[statusId]
                ?: PREDICTION_STATUS_DEFAULT_POLL_INTERVAL_MS
            if (intervalMs == STOP_POLLING_INTERVAL_MS) break
            delay(intervalMs)
            fetchPredictionStatus(statusId)
        }
    }

    private suspend fun fetchPredictionStatus(statusId: String) {
        val resource = repository.fetchPredictionStatusWithInterval(statusId)
        resource.result.onSuccess { response ->
            predictionStatusById.update { current -> current + (statusId to response) }
            predictionStatusErrorById.update { current -> current - statusId }
        }
        resource.result.onFailure { error ->
            predictionStatusErrorById.update { current -> current + (statusId to error) }
        }
        val interval = resource.nextPollIntervalMs
        if (interval != null) {
            statusPollingIntervalMs[statusId] = interval
        } else {
            statusPollingIntervalMs.remove(statusId)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Set before cancelling, so syncPollingJobs calls made after this start no new jobs.
        isPaused.value = true
        // Cancel all polling jobs to prevent background polling
        cancelAllJobs()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Always fetch on resume to ensure we don't show stale data.
        isPaused.value = false
        // isPaused must already be false here, or syncPollingJobs starts nothing.
        restartPolling()
    }

    /**
     * Cancels all polling jobs for both events and prediction statuses.
     */
    private fun cancelAllJobs() {
        eventPollingJobs.values.forEach { job -> job.cancel() }
        eventPollingJobs.clear()
        // Overrides are dropped on pause. After resume, each poller's immediate fetch sets the
        // interval again from the response.
        eventPollingIntervalMs.clear()

        statusPollingJobs.values.forEach { job -> job.cancel() }
        statusPollingJobs.clear()
        statusPollingIntervalMs.clear()

        activeEventDetailsJob?.cancel()
        activeEventDetailsJob = null
        activePredictionStatusJob?.cancel()
        activePredictionStatusJob = null
        activeEventDetailsErrorJob?.cancel()
        activeEventDetailsErrorJob = null
    }

    // -------------------------------------------------------------------------
    // SubscriptionService interface methods
    // -------------------------------------------------------------------------

    override fun subscribe(subscription: Subscription): SubscriptionToken {
        when (subscription) {
            is Subscription.EventDetails -> {
                // Each subscribe adds one. For example, subscribing twice to the same id gives
                // {id: 2}, which needs two unsubscribes before polling stops.
                eventRefCounts.update { current ->
                    val currentCount = current[subscription.eventId] ?: 0
                    current + (subscription.eventId to currentCount + 1)
                }
            }
            is Subscription.StatusById -> {
                statusRefCounts.update { current ->
                    val currentCount = current[subscription.statusId] ?: 0
                    current + (subscription.statusId to currentCount + 1)
                }
            }
        }
        return SubscriptionToken(subscription)
    }

    override fun unsubscribe(token: SubscriptionToken) {
        when (val sub = token.subscription) {
            is Subscription.EventDetails -> {
                // A missing id counts as 1, so an extra unsubscribe removes the entry instead of
                // storing a negative count. The polling job itself is cancelled by the collector
                // once the key disappears.
                eventRefCounts.update { current ->
                    val newCount = (current[sub.eventId] ?: 1) - 1
                    if (newCount <= 0) {
                        // Clean up cached data for this event
                        eventDetailsById.update { it - sub.eventId }
                        // These removals give the same result if update reruns this lambda after a
                        // conflicting write.
                        eventDetailsErrorById.update { it - sub.eventId }
                        eventPollingIntervalMs.remove(sub.eventId)
                        current - sub.eventId
                    } else {
                        current + (sub.eventId to newCount)
                    }
                }
            }
            is Subscription.StatusById -> {
                statusRefCounts.update { current ->
                    val newCount = (current[sub.statusId] ?: 1) - 1
                    if (newCount <= 0) {
                        // Clean up cached data for this status
                        predictionStatusById.update { it - sub.statusId }
                        predictionStatusErrorById.update { it - sub.statusId }
                        statusPollingIntervalMs.remove(sub.statusId)
                        current - sub.statusId
                    } else {
                        current + (sub.statusId to newCount)
                    }
                }
            }
        }
    }

    /**
     * Fetches the latest data for the given subscription once.
     */
    override suspend fun refresh(subscription: Subscription) {
        // Runs in the caller's coroutine and leaves the polling jobs alone. It still updates the
        // interval map, so it can change a running poller's next wait.
        when (subscription) {
            is Subscription.EventDetails -> fetchEventDetails(subscription.eventId)
            is Subscription.StatusById -> fetchPredictionStatus(subscription.statusId)
        }
    }

    override fun observeEventDetails(eventId: String): Flow<PredictionEvent?> =
        eventDetailsById.map { map -> map[eventId] }

    override fun observeEventDetailsError(eventId: String): Flow<ErrorResponse?> =
        eventDetailsErrorById.map { map -> map[eventId] }

    /**
     * Every write to the map emits, even for other ids. Without distinctUntilChanged, each of
     * those writes would re-emit an unchanged status to this observer.
     */
    override fun observePredictionStatus(statusId: String): Flow<PredictionStatus?> =
        predictionStatusById.map { map -> map[statusId] }.distinctUntilChanged()
}
