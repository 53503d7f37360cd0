package analytics2

import analytics.AnalyticsService

/**
 * The Firebase Analytics backend. Events name it in their items to leave it out.
 */
class FirebaseService : AnalyticsService {
    override val name: String = "firebase"

    override fun toString(): String = name

    companion object {
        val instance: FirebaseService by lazy { FirebaseService() }

        /** Events that carry only a Mixpanel name leave Firebase out. */
        val parallelItems: List<AnalyticsService> by lazy { listOf(instance) }
    }
}
