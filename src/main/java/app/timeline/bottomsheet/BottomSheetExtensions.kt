/*
 * Registers the sort-sheet destination and its composable on the receiver through addComposable.
 */
package app.timeline.bottomsheet

import app.navhost.routes.addComposable
import app.navigation.routes.TruthSortSheetDestination

fun a4.A_2.configure() {
    addComposable(TruthSortSheetDestination, TruthSortBottomSheetComposables.composable)
}
