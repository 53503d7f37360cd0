/*
 * Holds a BookmarkIntroBottomSheet, an int and a variant. On invoke it passes them, with the
 * Composer and int, to one of two static BookmarkIntroBottomSheet entry points: showScreen for
 * variant zero, showRoute otherwise.
 */
package app.feed;

import functions.Function2;

import runtime.Composer;

public final class LazyIndexFunction implements Function2 {
    public final int variant;
    public final BookmarkIntroBottomSheet sheet;
    public final int messageResId;

    public LazyIndexFunction(BookmarkIntroBottomSheet sheet, int messageResId, int variant) {
        this.variant = variant;
        this.sheet = sheet;
        this.messageResId = messageResId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Composer composer = (Composer) first;
        // Unboxing second throws NullPointerException if it is null.
        int changed = (Integer) second;
        switch (variant) {
            case 0:
                return BookmarkIntroBottomSheet.showScreen(this.sheet, this.messageResId, composer, changed);
            default:
                return BookmarkIntroBottomSheet.showRoute(this.sheet, this.messageResId, composer, changed);
        }
    }
}
