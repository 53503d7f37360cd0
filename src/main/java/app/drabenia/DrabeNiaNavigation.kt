package app.drabenia

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import ed.LocalNavHandler
import gd.NavHandler
import Vb.bottomSheet
import Wb.FeedsRoute

fun NavGraphBuilder.drabeNia(navHandler: NavHandler) {
    bottomSheet(FeedsRoute.DrabeNiaRoute) {
        // Screen reads LocalNavHandler, so it must be provided here for close and profile taps.
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            RepliesMentionsBottomSheetContent.Route()
        }
    }
}
