/*
 * Wraps a NavHandler and a variant into a three-argument function that forwards a ColumnScope, a
 * Composer and an int to a sheet builder. Variant zero calls
 * AltDescriptionBottomSheetRoute.bottomSheetBody; any other value calls
 * BookmarkIntroBottomSheet.bookmarkIntroLayout.
 */
package app.feed;

import functions.Function3;

import layout.ColumnScope;

import nav.NavHandler;

import runtime.Composer;

public final class LazyFactoryFunction implements Function3 {
    public final int variant;
    public final NavHandler viewModelFactory;

    public LazyFactoryFunction(NavHandler viewModelFactory, int variant) {
        this.variant = variant;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // All three casts happen before the switch, so a wrong argument type fails whichever
        // branch would be taken.
        int variant = this.variant;
        ColumnScope columnScope = (ColumnScope) first;
        Composer composer = (Composer) second;
        int changed = (Integer) third;
        NavHandler viewModelFactory = this.viewModelFactory;
        switch (variant) {
            case 0:
                return AltDescriptionBottomSheetRoute.bottomSheetBody(viewModelFactory, columnScope, composer, changed);
            default:
                return BookmarkIntroBottomSheet.bookmarkIntroLayout(viewModelFactory, columnScope, composer, changed);
        }
    }
}
