/*
 * Binds one user and a kind selector into a three-argument composable callback. Kind 0 renders the
 * account card, kind 1 the pending-member actions, and any other value the pending-member details;
 * each gets the scope, Composer and Integer passed to invoke.
 */
package app.account;

import I.t_2;
import I.x0_2;
import I.y_2;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.TorleTorUser;

import kotlin.jvm.functions.Function3;

import pendingmembers.PendingMemberRowKt;

public final class FeedLambda
implements Function3 {
    public final int kind;
    public final TorleTorUser user;

    public FeedLambda(TorleTorUser torleTorUser, int kind) {
        this.kind = kind;
        this.user = torleTorUser;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        TorleTorUser user = this.user;
        // Any kind other than 0 or 1, negative values included, falls through to the details
        // branch.
        switch (this.kind) {
            case 0:
                return AccountCardKt.userCard(user, (t_2)object, (Composer)object2, (Integer)object3);
            case 1:
                return PendingMemberRowKt.pendingMemberActions(user, (x0_2)object, (Composer)object2, (Integer)object3);
            default:
                return PendingMemberRowKt.pendingMemberDetails(user, (y_2)object, (Composer)object2, (Integer)object3);
        }
    }
}
