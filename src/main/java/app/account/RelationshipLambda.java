/*
 * Captures a user, their relationship, an action callback, a result callback and an int. On invoke
 * it renders either a mute or a block user-row entry, using the Composer and Integer passed in.
 */
package app.account;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RelationshipLambda
implements Function2 {
    public final int kind;
    public final TorleTorUser user;
    public final UserRelationship relationship;
    public final Function1 onAction;
    public final Function0 onResult;
    public final int cursor;

    /**
     * The last int selects the entry kind, while the one before it is kept as cursor and passed
     * through unchanged.
     */
    public RelationshipLambda(TorleTorUser torleTorUser, UserRelationship userRelationship, Function1 function1, Function0 function0, int n, int n2) {
        this.kind = n2;
        this.user = torleTorUser;
        this.relationship = userRelationship;
        this.onAction = function1;
        this.onResult = function0;
        this.cursor = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A nonzero kind renders the mute entry; zero renders the block entry.
        return this.kind != 0 ? UserRowLayout.muteUserRowEntry(this.user, this.relationship, this.onAction, this.onResult, this.cursor, (Composer)object, (Integer)object2) : UserRowLayout.blockUserRowEntry(this.user, this.relationship, this.onAction, this.onResult, this.cursor, (Composer)object, (Integer)object2);
    }
}
