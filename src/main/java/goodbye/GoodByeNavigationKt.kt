/*
 * Registers the goodbye screen at the GroupGoodbye route of the groups graph, drawn by
 * routeLambda.
 */
package goodbye

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

fun NavGraphBuilder.addGoodByeDestination() {
    composable(
        route = GroupsGraph.GroupManage.GroupGoodbye,
        content = GoodByeComposables.routeLambda
    )
}
