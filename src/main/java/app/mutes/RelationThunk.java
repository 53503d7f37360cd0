package app.mutes;

import android.os.Parcelable;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;

import functions.NoArgFunction;
import functions.OneArgFunction;

/**
 * Click handler for mute buttons. It captures the relationship, the entity and two callbacks, so
 * the click itself needs no arguments.
 */
public final class RelationThunk implements NoArgFunction {
    // 0 handles a group relationship, anything else a user relationship.
    public final int kind;
    public final Object relationship;
    public final OneArgFunction callback;
    public final Parcelable entity;
    public final OneArgFunction onComplete;

    public RelationThunk(Object relationship, OneArgFunction function1, Parcelable parcelable, OneArgFunction function12, int kind) {
        this.kind = kind;
        this.relationship = relationship;
        this.callback = function1;
        this.entity = parcelable;
        this.onComplete = function12;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // relationship and entity must agree with kind. Kind 0 needs a GroupRelationship with a
        // TruthGroup, and other kinds a UserRelationship with a TorleTorUser. A mismatched pair
        // throws only on click, not at construction.
        switch (kind) {
            case 0:
                {
                    GroupRelationship groupRelationship = (GroupRelationship) this.relationship;
                    TruthGroup truthGroup = (TruthGroup) this.entity;
                    OneArgFunction onComplete = this.onComplete;
                    return MutesScreens.onGroupMuteClick(groupRelationship, callback, truthGroup, onComplete);
                }
            default:
                {
                    UserRelationship userRelationship = (UserRelationship) this.relationship;
                    TorleTorUser torleTorUser = (TorleTorUser) this.entity;
                    OneArgFunction onComplete = this.onComplete;
                    return MutesScreens.onUserMuteClick(userRelationship, callback, torleTorUser, onComplete);
                }
        }
    }
}
