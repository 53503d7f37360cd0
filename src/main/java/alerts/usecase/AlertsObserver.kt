package alerts.usecase

import app.alerts.repository.AlertsRepository
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.alerts.Alert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import timeline.TimelineRepository

/**
 * Use case: observe the mapped alerts list as a Flow.
 *
 * Combines two data sources:
 * 1. [AlertsRepository.getAlertMetadataFlow] — alert metadata.
 * 2. [TimelineRepository.observeTimeline] — the alerts timeline items.
 *
 * For each alert metadata entry, the matching [TruthStatusState] is found in the
 * timeline by status ID and mapped to an [Alert].
 *
 * Non-empty lists are debounced by 500ms; empty lists are emitted without delay.
 */
class AlertsObserver(
    private val alertsRepository: AlertsRepository,
    private val timelineRepository: TimelineRepository
) {
    /**
     * Emits the current alert list whenever the underlying data changes.
     */
    val alertsFlow: Flow<List<Alert>> get() = observeAlerts()

    fun observeAlerts(): Flow<List<Alert>> {
        val realTimeAlerts = alertsRepository.alertMetadataFlowProperty
        val timelineStatuses = timelineRepository.observeTimeline(
            "alerts_timeline_id"
        )
        // combine emits nothing until both the metadata flow and the timeline flow have produced
        // at least one value.
        return realTimeAlerts
            .combine(timelineStatuses) { alertMetadata, timelineStatuses ->
                val statuses = timelineStatuses.filterIsInstance<TruthStatusState>()
                // On duplicate status IDs, associateBy keeps the last timeline entry.
                val statusStateBy = statuses.associateBy { it.id }
                // Alerts with no matching timeline status still appear, with a null status passed
                // to the mapper.
                alertMetadata.map { alertMetadata ->
                    AlertMapper.toAlert(alertMetadata, statusStateBy[alertMetadata.status])
                }
            }
            .debounce { alerts -> delayFor(alerts) }
    }

    /**
     * Empty lists pass through at once, so a cleared list shows without waiting; non-empty lists
     * wait for 500ms of quiet.
     */
    companion object {
        /**
         * Debounce timeout: no wait for an empty list, 500ms otherwise.
         */
        fun delayFor(alerts: List<Any>): Long = computeDelayMillis(alerts)

        private fun computeDelayMillis(alerts: List<Any>) =
            if (alerts.isEmpty()) 0L else 500L
    }
}
