/*
 * Chooses one navigation step from the group profile, and only when a group is present and
 * canNavigate is set. The companion functions are not run directly; they are handed to the
 * navigation calls as callbacks.
 */
package app.groups.profile

import app.navigation.FlagHolder
import app.navigation.NavHandler
import app.navigation.SavedStateWriter
import app.navigation.routes.GroupsGraph
import app.navigation.routes.PredictionsGraph
import com.torletor.core.data.models.groups.TruthGroup

/**
 * When [group] is non-null and [canNavigate] is true, opens the prediction group profile
 * (popping up to the group profile route) or navigates back.
 */
internal class GroupProfileRouteAction(private val group: TruthGroup?, private val canNavigate: Boolean,
    private val showPredictions: Boolean,
    private val navHandler: NavHandler) {

    /**
     * Returns early, doing nothing, when group is null or canNavigate is false.
     */
    fun execute() {
        val g = group ?: return
        if (!canNavigate) return
        if (showPredictions) {
            // The route carries the group's id and event category name.
            navHandler.navigate(
                PredictionsGraph.Groups.SytaToProfileRoute(groupId = g.groupId, categoryName = g.eventCategoryName),
                Companion::navigateToGroup
            )
        } else {
            navHandler.navigateBack()
        }
    }

    companion object {
        private fun navigateToGroup(navHandler: SavedStateWriter) {
            val route = GroupsGraph.GroupProfile.route()
            // Pops up to the group profile route, with markDismissed as the callback that sets the
            // holder's flag to true.
            navHandler.popUpTo(Companion::markDismissed, route)
        }

        private fun markDismissed(flagHolder: FlagHolder) {
            flagHolder.flag = true
        }
    }
}
