/*
 * Declares the settings contract that gives each analytics service its options, display name and
 * parameters.
 */
package app.contracts

import analytics.AnalyticsService

interface ServiceSettings : ListProvider {
    fun getOptions(): Map<*, *>
    fun getDisplayName(service: AnalyticsService): String
    fun buildParams(service: AnalyticsService): Map<String, Any?> = linkedMapOf()
}
