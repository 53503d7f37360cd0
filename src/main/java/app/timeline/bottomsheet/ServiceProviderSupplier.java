/*
 * No-argument supplier bound to a FeedHelper. When invoked, it returns the result of one of thirty
 * distinct FeedHelper helpers chosen by kind. One class thus stands in for many item factories
 * that differ only in the helper they call.
 */
package app.timeline.bottomsheet;

import functions.Function0;

public final class ServiceProviderSupplier implements Function0 {
    public final int kind;
    /**
     * This FeedHelper is the sole argument to every helper, and the supplier holds no other state
     * besides kind.
     */
    public final FeedHelper owner;

    public ServiceProviderSupplier(FeedHelper feedHelper, int i) {
        this.kind = i;
        this.owner = feedHelper;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each map to one fixed helper. Any other value, such as 29 or -1,
        // reaches _init_$lambda$27 in the default branch.
        switch (this.kind) {
            case 0:
                return FeedHelper.getHelpItem$lambda$10(this.owner);
            case 1:
                return FeedHelper.getLayersItem$lambda$9(this.owner);
            case 2:
                return FeedHelper.getBlockItem$lambda$8(this.owner);
            case 3:
                return FeedHelper.getGroupNameItem$lambda$7(this.owner);
            case 4:
                return FeedHelper.getSaveImageItem$lambda$6(this.owner);
            case 5:
                return FeedHelper.getGroupInfoItem$lambda$5(this.owner);
            case 6:
                return FeedHelper.getLibraryItem$lambda$4(this.owner);
            case 7:
                return FeedHelper.getMuteGroupItem$lambda$3(this.owner);
            case 8:
                return FeedHelper.getOwnerItem$lambda$2(this.owner);
            case 9:
                return FeedHelper.getMuteItem$lambda$1(this.owner);
            // The helpers' numeric suffixes do not follow kind order; for example, kind 10 calls
            // _init_$lambda$0 and kind 28 calls _init_$lambda$9. A new kind therefore needs the
            // next free case number, and the suffix is no guide to it.
            case 10:
                return FeedHelper._init_$lambda$0(this.owner);
            case 11:
                return FeedHelper.getRelationshipItem$lambda$32(this.owner);
            case 12:
                return FeedHelper._init_$lambda$11(this.owner);
            case 13:
                return FeedHelper._init_$lambda$12(this.owner);
            case 14:
                return FeedHelper._init_$lambda$13(this.owner);
            case 15:
                return FeedHelper._init_$lambda$14(this.owner);
            case 16:
                return FeedHelper._init_$lambda$15(this.owner);
            case 17:
                return FeedHelper._init_$lambda$16(this.owner);
            case 18:
                return FeedHelper.getAnalyticsItem$lambda$17(this.owner);
            case 19:
                return FeedHelper._init_$lambda$18(this.owner);
            case 20:
                return FeedHelper._init_$lambda$19(this.owner);
            case 21:
                return FeedHelper._init_$lambda$20(this.owner);
            // Kind 22 calls getMuteUserItemAlt's helper, which is a separate call from kind 9's
            // getMuteItem helper.
            case 22:
                return FeedHelper.getMuteUserItemAlt$lambda$21(this.owner);
            case 23:
                return FeedHelper._init_$lambda$22(this.owner);
            case 24:
                return FeedHelper._init_$lambda$23(this.owner);
            case 25:
                return FeedHelper._init_$lambda$25(this.owner);
            case 26:
                return FeedHelper._init_$lambda$26(this.owner);
            case 27:
                return FeedHelper._init_$lambda$28(this.owner);
            case 28:
                return FeedHelper._init_$lambda$9(this.owner);
            default:
                return FeedHelper._init_$lambda$27(this.owner);
        }
    }
}
