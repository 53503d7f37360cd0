/*
 * Wraps one captured Object as a no-argument a_2 and dispatches on kind to five FeedsComposables
 * and TimelineTabKt readers. Each branch casts the source to the type its target expects.
 */
package app.timeline.feeds;

import He.a_2;

import r0.Q0_2;

import v0.Z0_2;

import v0.Z_2;

public final class ConfigSupplier
    implements a_2 {
    public final int kind;
    public final Object source;

    public ConfigSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // He.a_2
    public final Object invoke() {
        // Kinds 0 to 3 each require a specific source type. Any other value, including negatives,
        // treats the source as an a_2 and invokes it through TimelineTabKt.invokeCallback.
        switch (this.kind) {
            case 0:
                return FeedsComposables.resetTimelineJob((Z_2) this.source);
            case 1:
                return FeedsComposables.isCollapsed((Q0_2) this.source);
            case 2:
                return FeedsComposables.FeedsContent.readValue((Z0_2) this.source);
            case 3:
                return TimelineTabKt.FeedStateCheck.hasCurrentFeed((FeedState) this.source);
            default:
                return TimelineTabKt.invokeCallback((a_2) this.source);
        }
    }
}
