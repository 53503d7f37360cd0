/*
 * Binds an He.k_2 and a String, and on a no-argument invoke routes them, owner then action, to one
 * of eight named functions for kinds 0 to 7. Any other kind skips those functions, calls
 * owner.invoke(action) directly, and then returns te.v_2.a.
 */
package app.timeline.components;

import app.account.UserRowLayout;

import app.common.media.MediaItemPreviewBoxKt;

import app.predictions.eventdetails.EventDetailsScreenKt2;

import app.profile.components2.UserProfileImageHeader;

import app.profile.components2.UserProfileSubHeaderKt;

import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

public final class StringThunk implements He.a_2 {
    public final String action;
    public final int kind;
    public final He.k_2 owner;

    public StringThunk(He.k_2 owner, String action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    /**
     * Takes the String first and the He.k_2 second, yet stores them in the same fields as the
     * other constructor. So StringThunk(k, s, n) and StringThunk(s, k, n) build the same state,
     * and only the static argument types at the call site decide which constructor is chosen.
     */
    public StringThunk(String owner, He.k_2 action, int kind) {
        this.kind = kind;
        this.action = owner;
        this.owner = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TruthStatusKt.onTitleClick$lambda$3(this.owner, this.action);
            case 1:
                return GroupsRecentSearchesContentKt.RenderItemContent$lambda$11$lambda$10(this.owner, this.action);
            case 2:
                return UserRowLayout.UserRowLayout$lambda$12(this.owner, this.action);
            case 3:
                return EventDetailsScreenKt2.EventLinkPreview$lambda$2(this.owner, this.action);
            case 4:
                return MediaItemPreviewBoxKt.MediaItemPreviewBox$lambda$9(this.owner, this.action);
            case 5:
                return UserProfileImageHeader.UserProfileImageHeader$lambda$13(this.owner, this.action);
            case 6:
                return UserProfileSubHeaderKt.UserProfileIdentitySection$lambda$8(this.owner, this.action);
            case 7:
                return UserProfileSubHeaderKt.UserProfileIdentitySection$lambda$6(this.owner, this.action);
            default:
                this.owner.invoke(this.action);
                return te.v_2.a;
        }
    }
}
