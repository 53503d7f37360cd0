/*
 * Adds the GroupsGraph.GroupHashtagTruths destination to a navigation graph, drawn by the shared
 * content lambda.
 */
package app.groups.hashtag

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableDestination
import app.navigation.routes.GroupsGraph

fun NavGraphBuilder.configureDefaults() {
  val content = GroupHashTagComposableSingletons.contentLambda
  composableDestination(GroupsGraph.GroupHashtagTruths, content = content)
}
