/*
 * Registers the sheet destination. It finds the follow-profiles screen's back-stack entry, gets
 * that entry's Hilt view model and renders the sheet with it, or navigates up when the entry is
 * absent.
 */
package app.compose.lambdas2

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.OnboardingDestination.OnboardingFollowProfilesDestination
import app.navigation.routes.OnboardingDestination.OnboardingNewsBottomSheetDestination
import locals.LocalNavHandler
import app.navhost.NavHandler

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun NavGraphBuilder.followProfileBottomSheet(
    navController: NavController,
    navHandler: NavHandler,
) {
    bottomSheet(OnboardingNewsBottomSheetDestination) {
        // the sheet shares the view model of the follow profiles screen
        val parentEntry = remember(LocalViewModelStoreOwner.current) {
            runCatching {
                navController.getBackStackEntry(OnboardingFollowProfilesDestination.route)
            }.getOrNull()
        }
        val viewModel: FollowProfilesViewModel? = parentEntry?.let { hiltViewModel(it) }

        if (viewModel == null) {
            // The Unit key makes navigateUp run once for this composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                navController.navigateUp()
            }
        } else {
            CompositionLocalProvider(LocalNavHandler provides navHandler) {
                FollowProfilesBottomSheet.Route(viewModel = viewModel)
            }
        }
    }
}
