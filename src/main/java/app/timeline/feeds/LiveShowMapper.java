/*
 * Stateless k_2 mapper that dispatches on kind. Kinds 0 and 1 configure an a4.G_2, kind 2 derives
 * a key from a LiveShow, and any other kind maps an x.l to loaded content.
 */
package app.timeline.feeds;

import He.k_2;

import com.torletor.core.data.models.LiveShow;

public final class LiveShowMapper
    implements k_2 {
    public final int kind;

    public LiveShowMapper(int i) {
        this.kind = i;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedsComposables.FeedsContent.NavOptionsConfig.popUpOptions((a4.G_2) obj);
            case 1:
                return FeedsTopBarKt.singleTopOptions((a4.G_2) obj);
            case 2:
                return LiveCarouselChipStrip.liveShowKey((LiveShow) obj);
            default:
                return TimelineTabKt.loadedContent((x.l) obj);
        }
    }
}
