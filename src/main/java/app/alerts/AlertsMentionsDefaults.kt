/*
 * Supplies a default list of alert category states and registers one navigation destination for
 * the alerts settings order route. The list is built by createFilters each time filters is read.
 */
package app.alerts

import androidx.navigation.NavGraphBuilder
import alertdescription.AlertCategoryState
import app.navigation.composable
import app.navigation.routes.AlertsRoutes.AlertsSettingsOrderScreen
import com.torletor.app.features.alerts.models.AlertCategoryType

/**
 * This getter has no backing field. Each access calls createFilters again, so two reads return
 * distinct list instances.
 */
val filters: List<AlertCategoryState>
    get() = createFilters()

fun NavGraphBuilder.addMentionsGraph() {
    composable(
        route = AlertsSettingsOrderScreen,
        content = { }
    )
}

/**
 * Lists six categories in a fixed order. Push and email are enabled for all of them, but
 * appEnabled is false only for ReTruthsCategory and SubscriptionsCategory.
 */
private fun createFilters(): List<AlertCategoryState> = listOf(
    AlertCategoryState(
        category = AlertCategoryType.MentionsCategory,
        enablePush = true,
        enableEmail = true,
        appEnabled = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.ReactionsCategory,
        enablePush = true,
        enableEmail = true,
        appEnabled = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.ReTruthsCategory,
        enablePush = true,
        enableEmail = true,
        appEnabled = false
    ),
    AlertCategoryState(
        category = AlertCategoryType.SubscriptionsCategory,
        enablePush = true,
        enableEmail = true,
        appEnabled = false
    ),
    AlertCategoryState(
        category = AlertCategoryType.FollowsCategory,
        enablePush = true,
        enableEmail = true,
        appEnabled = true
    ),
    AlertCategoryState(
        category = AlertCategoryType.AdministrationCategory,
        enablePush = true,
        enableEmail = true,
        appEnabled = true
    )
)
