package app.timeline.bottomsheet

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable
import app.navigation.routes.DravatiaMenuSheet

/**
 * Registers the dravatia menu sheet under the DravatiaMenuSheet route.
 */
fun NavGraphBuilder.registerRoute() {
    addComposable(DravatiaMenuSheet, DravaTiaMenuBottomSheetComposables.menuSheetContent)
}
