/*
 * Adds the group profile search route to the navigation graph and renders it with a prebuilt
 * content lambda.
 */
package app.groups.profile

import androidx.navigation.NavGraphBuilder
import app.navigation.routes.GroupsGraph
import app.navhost.routes.composable as composableRoute

// region SetupDefaults.kt
fun NavGraphBuilder.setupDefaults() {
    composableRoute(
        route = GroupsGraph.GroupProfile.GroupProfileSearch,
        content = GroupProfileSearchComposables.contentLambda
    )
}
// endregion
