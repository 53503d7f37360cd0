package attribution

import analytics.AnalyticsTracker
import analytics.events.TrackingEventProvider
import app.preferences.FirstEngagementFired
import app.preferences.FirstFollowFired
import app.preferences.PreferencesManager
import app.preferences.TrackedEvent
import app.preferences4.BooleanPreference
import app.session.SessionManager
import onboarding.ShouldOnBoardManager

/**
 * Sends the first-time engagement milestones to Adjust. Each milestone is sent once per install:
 * its "adjust_..._fired" preference is set when it goes out. Users still onboarding send none.
 */
class AdjustAttributionTracker(
    val analytics: AnalyticsTracker,
    val preferences: PreferencesManager,
    val sessionManager: SessionManager,
    val shouldOnBoardManager: ShouldOnBoardManager,
) {
    val session: SessionManager get() = sessionManager

    /** The tracker that carries the Adjust events. */
    val client: AnalyticsTracker get() = analytics

    /** Attribution runs for a signed-in user who has finished onboarding. */
    fun isEnabled(): Boolean =
        sessionManager.currentAccountId() != null && !shouldOnBoardManager.shouldOnBoard()

    fun hasFired(event: TrackedEvent): Boolean = preferences.getValue(event.preference) == true

    fun markFired(event: TrackedEvent) {
        preferences.setValue(event.preference, true)
    }

    /** A follow of another account: the first follow and the first engagement. */
    fun trackFollow(userId: String) {
        if (shouldOnBoardManager.shouldOnBoard() || userId == sessionManager.currentAccountId()) return
        fireOnce(FirstFollowFired, FIRST_FOLLOW_TOKEN)
        fireOnce(FirstEngagementFired, FIRST_ENGAGEMENT_TOKEN)
    }

    /** A like of someone else's post (the caller checks onboarding and authorship). */
    fun trackLike() {
        fireOnce(FirstEngagementFired, FIRST_ENGAGEMENT_TOKEN)
    }

    /** A retruth of someone else's post (the caller checks onboarding and authorship). */
    fun reset() {
        fireOnce(FirstEngagementFired, FIRST_ENGAGEMENT_TOKEN)
    }

    /** A follow made from a list where the account was not followed before. */
    fun recordAttributionUnfollowToFollow(accountId: String) {
        trackFollow(accountId)
    }

    private fun fireOnce(flag: BooleanPreference, eventToken: String) {
        if (preferences.getValue(flag) == true) return
        preferences.setValue(flag, true)
        analytics.track(TrackingEventProvider(eventToken))
    }

    companion object {
        // Adjust event tokens of the two milestones.
        const val FIRST_FOLLOW_TOKEN = "first_follow"
        const val FIRST_ENGAGEMENT_TOKEN = "first_engagement"
    }
}
