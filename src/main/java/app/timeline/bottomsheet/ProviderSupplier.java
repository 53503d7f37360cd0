/*
 * No-argument supplier bound to a FeedHelper. When invoked, it returns the result of one of seven
 * FeedHelper item helpers, chosen by kind.
 */
package app.timeline.bottomsheet;

import functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final int kind;
    public final FeedHelper owner;

    public ProviderSupplier(FeedHelper feedHelper, int i) {
        this.kind = i;
        this.owner = feedHelper;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 map to fixed helpers. Every other value, including 6, 7 and negatives,
        // reaches getEditItem's helper.
        switch (this.kind) {
            case 0:
                return FeedHelper.getCopyLinkItem$lambda$0(this.owner);
            case 1:
                return FeedHelper.getFollowItem$lambda$1(this.owner);
            case 2:
                return FeedHelper.getReportStatusItem$lambda$7(this.owner);
            case 3:
                return FeedHelper.getGroupPinItem$lambda$23(this.owner);
            case 4:
                return FeedHelper.getHelpOutlineItem$lambda$26(this.owner);
            case 5:
                return FeedHelper.getPinItem$lambda$29(this.owner);
            default:
                return FeedHelper.getEditItem$lambda$42(this.owner);
        }
    }
}
