package app.alerts

import com.torletor.app.features.alerts.models.AlertCategoryType
import com.torletor.app.features.alerts.models.AlertType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reading alerts and mentions through AlertsViewModel over the real alerts repository and use cases, against the
 * server stand-in where other accounts follow, like and mention the user: the alerts list shows
 * them, deleting one takes it off (deleting it again shows the server's error), the Mentions
 * category lists the mentions, and "only from people I follow" keeps only the followed author's.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the kit builds the alerts part's own objects against its own stand-in server.
@Config(application = android.app.Application::class)
class AlertsJobTest {
    private val kit = AlertsTestKit()

    @After
    fun close() = kit.close()

    private fun viewModel() = kit.injectTimeline(
        AlertsViewModel(
            kit.alertsUseCases(), notBuilt(), kit.userRelationshipsCache, kit.groupRelationshipsCache,
            kit.preferencesManager, kit.appStateManager, kit.infoBar,
        )
    )

    @Test
    fun readAndDeleteAlerts() {
        kit.server.seedAccount("bob", "Passw0rd!")
        kit.server.follow("bob", "alice")
        val truth = kit.server.post("alice", "Good morning")
        kit.server.like("bob", truth.id)

        val vm = viewModel()
        kit.awaitUntil("the alerts") { vm.uiState.value.alerts.size == 2 }
        val follow = vm.uiState.value.alerts.single { it.type is AlertType.Follows }
        assertEquals("bob", follow.accounts.single().username)
        assertTrue(vm.uiState.value.alerts.any { it.type is AlertType.Reactions && it.status?.id == truth.id })

        vm.onDelete(follow.id)
        kit.awaitUntil("the follow alert to go") { vm.uiState.value.alerts.none { it.id == follow.id } }
        kit.awaitUntil("the server to forget it") { kit.server.store.alerts.none { it.id == follow.id } }

        // Deleting it again: the server no longer knows it, and the info bar says so.
        vm.onDelete(follow.id)
        kit.awaitUntil("the error message") { kit.infoBarTexts().isNotEmpty() }
        assertEquals(listOf("Something went wrong. Please try again."), kit.infoBarTexts())
    }

    @Test
    fun mentionsOnlyFromPeopleIFollow() {
        kit.server.seedAccount("bob", "Passw0rd!")
        kit.server.seedAccount("carol", "Passw0rd!")
        kit.server.follow("alice", "bob")
        kit.server.post("bob", "@alice lunch?")
        kit.server.post("carol", "@alice hello there")

        val vm = viewModel()
        kit.awaitUntil("the filters") { vm.uiState.value.filters.any { it.category is AlertCategoryType.Mentions } }
        vm.onFilterSelected(vm.uiState.value.filters.single { it.category is AlertCategoryType.Mentions })
        kit.awaitUntil("both mentions") {
            vm.uiState.value.alerts.filter { it.type is AlertType.Mention }.map { it.accounts.single().username }.toSet() == setOf("bob", "carol")
        }

        vm.enableUnreadFilter()
        kit.awaitUntil("only bob's mention") {
            vm.uiState.value.alerts.filter { it.type is AlertType.Mention }.map { it.accounts.single().username } == listOf("bob")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> notBuilt(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, app.video.player.VideoPlayerManager::class.java) as T
    }
}
