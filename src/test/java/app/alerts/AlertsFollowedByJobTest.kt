/*
 * Builds the alerts ViewModel from the kit's use cases, waits for a single follows alert holding
 * both followers, and clicks it; the kit's recorded navigations prove the move. The followed-by
 * ViewModel is then built over follow and unfollow use cases and is given no accounts here, so the
 * test waits for it to list two before following bob back.
 */
package app.alerts

import alerts.usecase.AlertCategoriesSource
import alerts.usecase.FollowActions
import app.accounts.follow.FollowUser
import app.accounts.follow.UnFollowUser
import app.navigation.routes.AlertsGraph
import com.torletor.app.features.alerts.models.AlertType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * See the accounts behind an alert and follow back. Tapping a follows alert on the alerts
 * tab (AlertsViewModel) hands its accounts to the followed-by screen and navigates there; the
 * followed-by ViewModel lists them, and following one back makes the server relationship.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the kit builds the alerts part's own objects against its own stand-in server.
@Config(application = android.app.Application::class)
class AlertsFollowedByJobTest {
    /**
     * A new kit for each test instance; close() releases it after each test.
     */
    private val kit = AlertsTestKit()

    @After
    fun close() = kit.close()

    @Test
    fun followBackAnAccountBehindAFollowsAlert() {
        kit.server.seedAccount("bob", "Passw0rd!")
        kit.server.seedAccount("carol", "Passw0rd!")
        // The follower comes first: bob and carol follow the kit's account, which gives two
        // follows to group into one alert.
        kit.server.follow("bob", "alice")
        kit.server.follow("carol", "alice")

        val useCases = kit.alertsUseCases()
        val alerts = kit.injectTimeline(
            AlertsViewModel(useCases, unsafeVideoManager(), kit.userRelationshipsCache, kit.groupRelationshipsCache,
                kit.preferencesManager, kit.appStateManager, kit.infoBar)
        )
        kit.awaitUntil("the follows alert") { alerts.uiState.value.alerts.any { it.type is AlertType.Follows } }
        // single fails unless both follows were grouped into one alert.
        val follows = alerts.uiState.value.alerts.single { it.type is AlertType.Follows }
        assertEquals(setOf("bob", "carol"), follows.accounts.map { it.username }.toSet())

        alerts.onAlertTypeClicked(follows.accounts, follows.type, "")
        // The navigation list is read under its own lock, and any recorded route that contains the
        // followed-by route string counts.
        kit.awaitUntil("the followed-by screen") { synchronized(kit.navigations) { kit.navigations.any { it.toString().contains(AlertsGraph.AlertsAccountsGraph.route) } } }

        val repo = kit.alertsRepository
        val followedBy = kit.inject(
            AlertsFollowedByViewModel(
                FollowActions(AlertCategoriesSource(repo), FollowUser(kit.accountsRepository), UnFollowUser(kit.accountsRepository)),
                kit.userRelationshipsCache, kit.groupRelationshipsCache, kit.preferencesManager, kit.navHandler, kit.infoBar,
                kit.adjustAttributionTracker,
            )
        )
        kit.awaitUntil("the accounts") { followedBy.uiState.value.accounts.size == 2 }
        val bob = followedBy.uiState.value.accounts.single { it.username == "bob" }

        followedBy.follow(bob.id)
        kit.awaitUntil("alice to follow bob") { kit.server.account("bob").id in kit.account.following }
        // The screen's own relationship for bob must also turn to following, not only the
        // server's.
        kit.awaitUntil("the relationship on screen") { followedBy.uiState.value.userRelationships[bob.id]?.following == true }
        // Following one account back leaves the other one unfollowed.
        assertTrue(kit.server.account("carol").id !in kit.account.following)
    }

    @Suppress("UNCHECKED_CAST")
    private fun unsafeVideoManager(): app.video.player.VideoPlayerManager {
        // allocateInstance makes a VideoPlayerManager without running any constructor, so the
        // ViewModel gets an instance whose fields hold only default values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, app.video.player.VideoPlayerManager::class.java) as app.video.player.VideoPlayerManager
    }
}
