package dralerio

import androidx.navigation.NavGraphBuilder as A_2
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

/**
 * Registers the banned members destination under the GroupDraleRio route.
 */
fun A_2.addDraleRioScreen() {
    composable(route = GroupsGraph.GroupManage.GroupDraleRio) {
        DraleRioScreen.Route()
    }
}
