package analytics

/**
 * One analytics backend. Its name keys the per-service event names and the enabled-services
 * settings.
 */
interface AnalyticsService {
    val name: String
}
