package app.timeline.feeds;

import He.k_2;

import com.torletor.core.data.models.GroupCarouselAvatar;

import v0.Z_2;

/**
 * Adapts k_2's invoke so a single captured Z_2 state is handed to a FeedsComposables setter. Kind
 * 0 stores a te.j_2 argument via setTimelineJob, and any other kind stores a GroupCarouselAvatar
 * via setAvatar.
 */
public final class AvatarInvoker implements k_2 {
    public final int kind;
    public final Z_2 state;

    public AvatarInvoker(Z_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedsComposables.setTimelineJob(this.state, (te.j_2) obj);
            default:
                return FeedsComposables.setAvatar(this.state, (GroupCarouselAvatar) obj);
        }
    }
}
