/*
 * Adds the bookmark intro bottom sheet to a navigation graph, wrapping its Route in a provider of
 * the given handler so the sheet can read LocalNavHandler.
 */
package app.feed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.BookmarkBottomSheet
import locals.LocalNavHandler
import app.navhost.NavHandler

fun NavGraphBuilder.createBookmarkIntroBottomSheetDestination(navHandler: NavHandler) {
    bottomSheet(BookmarkBottomSheet) {
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            BookmarkIntroBottomSheet.Route()
        }
    }
}
