/*
 * Single-argument callback that takes a NavHandler and runs a mute action on a
 * StatusOverflowBottomSheetViewModel. Each constructor fixes kind, and with it the payload type,
 * so kind and payload always agree.
 */
package app.timeline.bottomsheet;

import android.os.Parcelable;

import com.torletor.core.data.models.TruthStatus;
import com.torletor.core.data.models.UserRelationship;

import nav.NavHandler;

import functions.Function1;

public final class RelationshipActionCallback implements Function1 {
    public final int kind;
    public final StatusOverflowBottomSheetViewModel owner;
    public final String key;
    public final Parcelable payload;

    /**
     * Kind 0 stores a TruthStatus payload, which invoke passes with the key to
     * muteConversationCallback.
     */
    public RelationshipActionCallback(StatusOverflowBottomSheetViewModel statusOverflowBottomSheetViewModel, String str, TruthStatus truthStatus) {
        this.kind = 0;
        this.owner = statusOverflowBottomSheetViewModel;
        this.key = str;
        this.payload = truthStatus;
    }

    /**
     * Kind 1 stores a UserRelationship payload, which invoke passes first to muteUserCallback,
     * followed by the view model and key.
     */
    public RelationshipActionCallback(UserRelationship userRelationship, StatusOverflowBottomSheetViewModel statusOverflowBottomSheetViewModel, String str) {
        this.kind = 1;
        this.payload = userRelationship;
        this.owner = statusOverflowBottomSheetViewModel;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavHandler navHandler = (NavHandler) obj;
                return MuteConversationIntent.muteConversationCallback(this.owner, this.key, (TruthStatus) this.payload, navHandler);
            default:
                return MuteUserIntent.muteUserCallback((UserRelationship) this.payload, this.owner, this.key, (NavHandler) obj);
        }
    }
}
