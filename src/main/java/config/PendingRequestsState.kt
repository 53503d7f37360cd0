package config

import android.content.Context
import analytics.AnalyticsService

/**
 * Which analytics services and dispatchers may send events. A service or dispatcher that has no
 * entry counts as enabled, so an empty setting sends to all of them.
 */
class PendingRequestsState(
    val context: Context? = null,
    val enabledServices: Map<AnalyticsService, Boolean> = emptyMap(),
    val enabledDispatchers: Map<String, Boolean> = emptyMap(),
)
