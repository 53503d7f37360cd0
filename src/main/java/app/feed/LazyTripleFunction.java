/*
 * Forwards a ColumnScope, a NavBackStackEntry, a Composer and an int, together with a held
 * NavHandler, to one of three sheet builders chosen by variant. Zero calls altDescriptionSheet,
 * one calls bookmarkIntroSheet, and any other value calls
 * ReportStatusDestinations.bottomSheetDestination.
 */
package app.feed;

import functions.Function4;

import layout.ColumnScope;

import nav.NavHandler;

import navigation.NavBackStackEntry;

import runtime.Composer;

public final class LazyTripleFunction implements Function4 {
    public final int variant;
    public final NavHandler viewModelFactory;

    public LazyTripleFunction(NavHandler viewModelFactory, int variant) {
        this.variant = variant;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int variant = this.variant;
        // All four arguments are cast before the switch, so every branch expects the same argument
        // types and order.
        ColumnScope columnScope = (ColumnScope) first;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) second;
        Composer composer = (Composer) third;
        int changed = (Integer) fourth;
        NavHandler viewModelFactory = this.viewModelFactory;
        // For example, a variant of 2 or 7 reaches the report-status branch.
        switch (variant) {
            case 0:
                return AltDescriptionBottomSheetKt.altDescriptionSheet(viewModelFactory, columnScope, backStackEntry, composer, changed);
            case 1:
                return BookmarkIntroNavigationKt.bookmarkIntroSheet(viewModelFactory, columnScope, backStackEntry, composer, changed);
            default:
                return ReportStatusDestinations.bottomSheetDestination(viewModelFactory, columnScope, backStackEntry, composer, changed);
        }
    }
}
