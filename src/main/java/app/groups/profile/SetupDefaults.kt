package app.groups.profile

import androidx.navigation.NavGraphBuilder
import app.navigation.routes.GroupsGraph
import routes.composableRoute

// region SetupDefaults.kt
fun NavGraphBuilder.setupDefaults() {
    // This adds the group-profile search screen to the groups navigation graph.
    composableRoute(
        route = GroupsGraph.GroupProfile.GroupProfileSearch,
        contentLambda = GroupProfileSearchComposables.contentLambda
    )
}
// endregion
