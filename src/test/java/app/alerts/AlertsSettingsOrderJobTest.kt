package app.alerts

import alerts.usecase.AlertFilterActions
import alerts.usecase.GetAlertCategories
import alerts.usecase.GetAlertFilters
import alerts.usecase.ReorderAlerts
import alerts.usecase.SaveAlertCategories
import alerts.usecase.UpdateAlertItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Choose and reorder the alert categories. The settings-order ViewModel over the real
 * alerts repository and use cases, against the server stand-in: moving a category and unpinning
 * another, then saving, stores the new choice and order on the server, and the list the screen
 * shows follows what the server kept.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the kit builds the alerts part's own objects against its own stand-in server.
@Config(application = android.app.Application::class)
class AlertsSettingsOrderJobTest {
    private val kit = AlertsTestKit()

    @After
    fun close() = kit.close()

    @Test
    fun reorderingAndUnpinningCategoriesIsSavedOnTheServer() {
        val repo = kit.alertsRepository
        val vm = kit.inject(
            AlertsSettingsOrderViewModel(
                AlertFilterActions(GetAlertCategories(repo), SaveAlertCategories(repo), GetAlertFilters(repo), UpdateAlertItem(repo), ReorderAlerts(repo)),
                repo, kit.authApi, kit.infoBar, kit.userRelationshipsCache, kit.groupRelationshipsCache, kit.preferencesManager, kit.appStateManager,
            )
        )
        runBlocking { repo.fetchAlertCategories() }
        kit.awaitUntil("the categories on screen") { vm.uiState.value.menuItems.size == 6 }
        assertEquals(
            listOf("all", "mentions", "reactions", "reblogs", "follows", "subscriptions"),
            vm.uiState.value.menuItems.map { it.category.categoryKey },
        )

        vm.moveItem(1, 2) // reactions before mentions
        vm.removeMenuItem(vm.uiState.value.menuItems.single { it.category.categoryKey == "reblogs" })
        vm.saveListOrder()

        kit.awaitUntil("the saved order") { kit.account.alertCategories == listOf("all", "reactions", "mentions", "follows") }
        kit.awaitUntil("the screen to show the saved list") {
            vm.uiState.value.menuItems.filter { it.pinned }.map { it.category.categoryKey } == listOf("all", "reactions", "mentions", "follows")
        }
    }
}
