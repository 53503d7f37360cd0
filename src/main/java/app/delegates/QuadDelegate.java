/*
 * Acts as a four-argument composable lambda that receives a column scope, a navigation back stack
 * entry, a composer and flags, and renders one of two bottom sheet destinations. kind picks the
 * destination, and the stored navigation handler is passed to it with every argument.
 */
package app.delegates;

import functions.Function4;

import layout.ColumnScope;

import navigation.NavBackStackEntry;

import runtime.Composer;

import handlers.NavHandler;

import app.manageaccounts.bottomsheet.ManageAccountsBottomSheetDestinationKt;

// Lambda 4 tham số; kind chọn đích bottom sheet được dựng.
public final class QuadDelegate implements Function4 {
    public final int kind;
    public final NavHandler callback;

    /**
     * The same handler is passed on every call; kind 0 selects the appearance sheet and any other
     * value the manage accounts sheet.
     */
    public QuadDelegate(NavHandler navHandler, int i) {
        this.kind = i;
        this.callback = navHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        ColumnScope columnScope = (ColumnScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The fourth argument must be a non-null Integer; unboxing null throws before either
        // destination runs.
        int intValue = ((Integer) obj4).intValue();
        NavHandler navHandler = this.callback;
        switch (i) {
            case 0:
                return AppearanceBottomSheetNavGraph.appearanceBottomSheetWrapper(navHandler, columnScope, backStackEntry, composer, intValue);
            default:
                return ManageAccountsBottomSheetDestinationKt.manageAccountsBottomSheetDestination(navHandler, columnScope, backStackEntry, composer, intValue);
        }
    }
}
