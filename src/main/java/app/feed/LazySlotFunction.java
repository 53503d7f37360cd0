/*
 * Carries one float size and a variant, and uses that size for a different job in each branch.
 * Zero and the default branch forward it to feed and lazy-list spacer items. One passes it with a
 * RowScope to the gems score text. Two runs a measure step whose padding is derived from size.
 */
package app.feed;

import androidx.compose.foundation.lazy.LazyItemScope;

import collections.readonly.EmptyMap;

import functions.Function3;

import layout.RowScope;

import app.gems.leaderboard.GemsLeaderboardKt;

import measure.Measurable;
import measure.MeasureScope;
import measure.Placeable;

import placement.PlacementBlock;

import runtime.Composer;

import app.lazy.LazyListSpacerKt;

import unit.Constraints;
import unit.ConstraintsKt;

public final class LazySlotFunction implements Function3 {
    public final int variant;
    public final float size;

    public LazySlotFunction(float size, int variant) {
        this.variant = variant;
        this.size = size;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Variant 3, or any other unlisted value, falls to the lazy-list spacer branch.
        switch (this.variant) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    return TimelineKt.feedSpacerItem(this.size, itemScope, composer, changed);
                }
            case 1:
                {
                    RowScope rowScope = (RowScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    return GemsLeaderboardKt.showGemsScoreText(this.size, rowScope, composer, changed);
                }
            case 2:
                {
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    // size is converted to whole pixels here; for example, a size that rounds to 8
                    // gives padding 8 and doubledPadding 16.
                    int padding = scope.roundToPx(this.size);
                    long value = constraints.value;
                    int doubledPadding = padding * 2;
                    // Measures with room for the padding on both vertical sides, then reports the height without it.
                    Placeable placeable = measurable.measure(ConstraintsKt.offset(value, 0, doubledPadding));
                    // Continuing the example, a child measured 100 tall is reported as 84 tall,
                    // while the width passes through as measured.
                    int height = placeable.height - doubledPadding;
                    int width = placeable.width;
                    // The placement block receives the placeable and the pixel padding, so
                    // placement uses the same rounded value as measurement.
                    PlacementBlock placementBlock = new PlacementBlock(placeable, padding, 5);
                    // An empty map is passed as the layout's third argument.
                    return scope.layout(width, height, EmptyMap.INSTANCE, placementBlock);
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    return LazyListSpacerKt.lazySpacerItem(this.size, itemScope, composer, changed);
                }
        }
    }
}
