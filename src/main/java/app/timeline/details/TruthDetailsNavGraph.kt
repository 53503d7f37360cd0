/*
 * Registers the truth details destination in a navigation graph with the shared route content
 * lambda.
 */
package app.timeline.details

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.TruthDetailsDestination

fun NavGraphBuilder.truthDetailsDestination() = composable(TruthDetailsDestination, content = truthDetailsRouteContent)
