package app.features.pendingmembers;

import functions.Function1;

import com.torletor.core.data.models.TorleTorUser;

/**
 * Maps a TorleTorUser by kind: 0 gives the user id key, 1 the click lambda, 2 the select
 * lambda, and any other value the remove lambda. Every branch casts its input, so a non-user value
 * throws.
 */
public final class UserMapper implements Function1 {
    public final int kind;

    
    public UserMapper(int i) {
        this.kind = i;
    }
    @Override // functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                TorleTorUser it = (TorleTorUser) value;
                return GroupPendingMembersScreen.toUserIdKey(it);
            }
            case 1: {
                TorleTorUser it = (TorleTorUser) value;
                return GroupPendingMembersComposables.onUserClickLambda(it);
            }
            case 2: {
                TorleTorUser it = (TorleTorUser) value;
                return GroupPendingMembersComposables.onUserSelectLambda(it);
            }
            default: {
                TorleTorUser it = (TorleTorUser) value;
                return GroupPendingMembersComposables.onUserRemoveLambda(it);
            }
        }
    }
}
