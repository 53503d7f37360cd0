/*
 * Holds one untyped value whose type depends on variant: a String passed to altDescriptionContent
 * for zero, otherwise a List passed to presentationKey.
 */
package app.feed;

import feed.FeedPresentation;

import functions.Function2;

import runtime.Composer;

import java.util.List;

public final class LazyListFunction implements Function2 {
    public final int variant;
    public final Object value;

    public LazyListFunction(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Object value = this.value;
        // The two branches read first and second as different types, so callers must match the
        // arguments to the variant.
        switch (variant) {
            case 0:
                return AltDescriptionBottomSheetKt.altDescriptionContent((String) value, (Composer) first, (Integer) second);
            default:
                return TimelineKt.presentationKey((List) value, (Integer) first, (FeedPresentation) second);
        }
    }
}
