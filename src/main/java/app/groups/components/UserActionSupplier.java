/*
 * Binds a user so that a three-argument composable can later render the member's name or handle.
 * It receives a layout receiver, a Composer and boxed flags.
 */
package app.groups.components;

import I.x0_2;
import I.y_2;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.TorleTorUser;

import kotlin.jvm.functions.Function3;

public final class UserActionSupplier implements Function3 {
    public final int kind;
    public final TorleTorUser user;

    public UserActionSupplier(TorleTorUser user, int kind) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // receiver must be an x0_2 for kind 0 and a y_2 for any other kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                x0_2 scope = (x0_2) receiver;
                Composer c = (Composer) composer;
                // changed is unboxed; a null throws NullPointerException.
                int i = (Integer) changed;
                return GroupMemberRowKt.groupMemberName(this.user, scope, c, i);
            default:
                y_2 col = (y_2) receiver;
                Composer c2 = (Composer) composer;
                int i2 = (Integer) changed;
                return GroupMemberRowKt.groupMemberHandle(this.user, col, c2, i2);
        }
    }
}
