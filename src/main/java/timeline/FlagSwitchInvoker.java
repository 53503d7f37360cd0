/*
 * Captures a TimelineRepository together with a group id, a user id, an item kind and a flag, then
 * applies one update to each Identified item it receives. Kind 0 routes to the group update, and
 * any other kind routes to the profile not-interested update, both with the same five captured
 * values.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.feed.items.FeedItemKind;

public final class FlagSwitchInvoker implements k_2 {
    public final boolean $flag;
    public final String $groupId;
    public final FeedItemKind $itemKind;
    public final String $userId;
    public final int kind;
    public final TimelineRepository repository;

    public FlagSwitchInvoker(TimelineRepository timelineRepository, String str, String str2, FeedItemKind feedItemKind, boolean z, int i) {
        this.kind = i;
        this.repository = timelineRepository;
        this.$groupId = str;
        this.$userId = str2;
        this.$itemKind = feedItemKind;
        this.$flag = z;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        // These locals exist only to hold intermediate values; each branch returns its update
        // result directly.
        boolean z;
        Object applyProfileUpdate;
        Object applyGroupUpdate;
        switch (this.kind) {
            case 0:
                TimelineRepository timelineRepository = this.repository;
                String str = this.$groupId;
                String str2 = this.$userId;
                FeedItemKind feedItemKind = this.$itemKind;
                boolean z2 = this.$flag;
                // The argument is cast to Identified, so a non-Identified item throws
                // ClassCastException before the repository is touched.
                Identified identified = (Identified) obj;
                applyGroupUpdate = TimelineRepository.GroupUpdate.applyGroupUpdate(timelineRepository, str, str2, feedItemKind, z2, identified);
                return applyGroupUpdate;
            default:
                z = this.$flag;
                applyProfileUpdate = TimelineRepository.MarkNotInterestedInProfile.applyProfileUpdate(this.repository, this.$groupId, this.$userId, this.$itemKind, z, (Identified) obj);
                return applyProfileUpdate;
        }
    }
}
