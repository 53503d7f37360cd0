package dralerio

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

/**
 * Registers the banned members destination under the GroupDraleRio route.
 */
fun NavGraphBuilder.addDraleRioScreen() {
    composable(route = GroupsGraph.GroupManage.GroupDraleRio) {
        DraleRioScreen.Route()
    }
}
