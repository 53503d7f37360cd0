/*
 * Packs a click callback and padding into a two-argument function that renders one of three small
 * list items when the composer calls it. Variant 0 selects the hashtags-tab action button, 1 the
 * profiles load-more item, and any other value the posts retry button.
 */
package app.discover2;

import functions.Function0;
import functions.Function2;
import layout.PaddingValues;
import runtime.Composer;

public final class MultiStepComposable implements Function2 {
    public final int variant;
    public final PaddingValues padding;
    public final Function0 onClick;

    public MultiStepComposable(PaddingValues padding, Function0 onClick, int variant) {
        this.variant = variant;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Every target takes the callback before the padding, the reverse of the
                // constructor's order.
                return DiscoverSearchHashTagsTabKt.actionButtonEntry(this.onClick, this.padding, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return DiscoverSearchProfilesTabKt.LoadMoreItem(this.onClick, this.padding, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return DiscoverSearchPostsTab.RetryButton(this.onClick, this.padding, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
