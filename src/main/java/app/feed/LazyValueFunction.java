/*
 * Holds one untyped value and casts it by variant: a String handed to bottomSheetTitle for zero,
 * otherwise a ReportStatusScreenState handed to reportStatusBottomSheetContent, each with a
 * ColumnScope, a Composer and an int.
 */
package app.feed;

import functions.Function3;

import layout.ColumnScope;

import runtime.Composer;

public final class LazyValueFunction implements Function3 {
    public final int variant;
    public final Object value;

    public LazyValueFunction(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        Object value = this.value;
        // A value of the wrong type for the variant fails with ClassCastException at call time,
        // not at construction.
        switch (variant) {
            case 0:
                return AltDescriptionBottomSheetRoute.bottomSheetTitle((String) value, (ColumnScope) first, (Composer) second, (Integer) third);
            default:
                return ReportStatusBottomSheet.reportStatusBottomSheetContent((ReportStatusScreenState) value, (ColumnScope) first, (Composer) second, (Integer) third);
        }
    }
}
