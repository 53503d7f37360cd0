/*
 * A dialog destination whose pattern ends in a {feature} placeholder. The route class fills that
 * slot with the encoded feature name, and navArguments declares an argument with the same name, so
 * the two must match.
 */
package app.navigation.routes

import androidx.navigation.NamedNavArgument
import android.net.Uri
import app.navhost.routes.NavRoute
import com.torletor.core.data.models.Feature

object PremiumFeatureRoadblockDestination : NavRoute {
    private val routePattern = "premium-feature-roadblock-dialog/{feature}"
    private val screenName = "premium_feature_roadblock_dialog"

    private val navArguments = listOf(
        navTruthArg("feature")
    )

    class PremiumFeatureRoadblockRoute(feature: Feature) : NavRoute.RouteBase(
        "premium-feature-roadblock-dialog/" + Uri.encode(feature.name)
    )

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    override fun arguments(): List<NamedNavArgument> = navArguments
}
