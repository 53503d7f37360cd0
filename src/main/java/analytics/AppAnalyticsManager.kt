package analytics

import app.contracts.ListProvider

/**
 * App-wide entry for screens that track events without a view model: hands each event to the
 * shared tracker.
 */
class AppAnalyticsManager(val analytics: AnalyticsTracker) {
    fun track(vararg events: ListProvider) {
        analytics.track(*events)
    }
}
