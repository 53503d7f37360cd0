package app.feed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.bottomSheet
import app.navigation.routes.BookmarkBottomSheet
import locals.LocalNavHandler
import navigation.NavHandler

fun NavGraphBuilder.createBookmarkIntroBottomSheetDestination(navHandler: NavHandler) {
    bottomSheet(BookmarkBottomSheet) {
        // BookmarkIntroBottomSheet.Screen reads LocalNavHandler.current, so the handler must be
        // provided here.
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            BookmarkIntroBottomSheet.Route()
        }
    }
}
