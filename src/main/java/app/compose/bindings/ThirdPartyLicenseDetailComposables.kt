/*
 * Holds the licence detail destination's composable lambda and a screen body that reads the
 * licence index argument and shows that licence's detail screen.
 */
package app.compose.bindings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.features.ai.ComposableLambdaSwitch
import app.runtime.ComposableLambda

object ThirdPartyLicenseDetailComposables {

    val detailLambda: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = ComposableLambda(
        -790145949,
        ComposableLambdaSwitch(19),
        false
    )

    @Composable
    private fun AnimatedContentScope.ThirdPartyLicenseDetailScreenContent(navBackStackEntry: NavBackStackEntry) {
        // A missing argument shows nothing, while a non-numeric string makes toInt throw.
        val idx = navBackStackEntry.arguments?.getString("licenseIndex")?.toInt()
        idx?.let { ThirdPartyLicenseDetailScreen.showRoute(it) }
    }
}
