/*
 * Adds the bookmarks destinations to a navigation graph: the bookmarks page with transitions, and
 * a remove-all sheet registered through addComposable under the bottomSheet alias. The sheet finds
 * the back stack entry of the bookmarks page and asks Hilt for the view model scoped to that
 * entry, so the page and the sheet act on one BookmarksViewModel instance.
 */
package app.bookmarks2

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.BookmarkPageScreen
import app.navigation.routes.BookmarksRemoveAllBottomSheet as BookmarksRemoveAllScreen

/**
 * Registers the bookmarks page and its remove-all bottom sheet.
 */
internal fun NavGraphBuilder.createBookmarkPageDestination(navController: NavController) {
    addComposableWithTransitions(navRoute = BookmarkPageScreen) { BookmarkScreen.Route() }
    // remember keyed on the current view model store owner looks the parent entry up again only
    // when that owner changes; getBackStackEntry throws if the bookmarks page is not on the back
    // stack, so the sheet has to be opened while that page is beneath it.
    bottomSheet(
        navRoute = BookmarksRemoveAllScreen,
        content = {
            // The sheet shares the view model of the bookmarks page entry.
            val parentEntry =
                remember(LocalViewModelStoreOwner.current) { navController.getBackStackEntry(route = BookmarkPageScreen.route) }
            val viewModel: BookmarksViewModel = hiltViewModel(parentEntry)
            BookmarksRemoveAllBottomSheet.Route(viewModel = viewModel)
        }
    )
}
