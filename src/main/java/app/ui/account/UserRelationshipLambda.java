/*
 * Wraps the arguments of two user-row composables as a two-argument function taking a composer and
 * an integer. Mode 0, set by the string-based constructor, calls displayNameAndSubtext in
 * AvatarKt, and mode 1 calls UserRowWithDefaults with a user and a relationship. In mode 0 the
 * loosely typed slots user, relationship, onAction and onNavigate hold strings or a Modifier, and
 * in mode 1 they hold model objects or callbacks. invoke casts them back to match the mode.
 */
package app.ui.account;

import app.account.UserRowKt;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class UserRelationshipLambda implements Function2 {
    public final int mode;
    public final Object user;
    public final Modifier modifier;
    public final Object relationship;
    public final Object onAction;
    public final boolean enabled;
    public final boolean loading;
    public final boolean key;
    public final int visible;
    public final int defaultFlags;
    public final Object onNavigate;

    /**
     * Mode 0: the second Modifier is kept in onNavigate and the extra strings in relationship and
     * onAction. visible holds the flags and defaultFlags the trailing mask.
     */
    public UserRelationshipLambda(String str,
                                  Modifier modifier,
                                  Modifier modifier2,
                                  String str2,
                                  String str3,
                                  boolean z,
                                  boolean z2,
                                  boolean z3,
                                  int i,
                                  int i2) {
        this.mode = 0;
        this.user = str;
        this.modifier = modifier;
        this.onNavigate = modifier2;
        this.relationship = str2;
        this.onAction = str3;
        this.enabled = z;
        this.loading = z2;
        this.key = z3;
        this.visible = i;
        this.defaultFlags = i2;
    }

    /**
     * Mode 1: each slot holds the type its name suggests, and visible and defaultFlags are later
     * forwarded unchanged.
     */
    public UserRelationshipLambda(TorleTorUser torleTorUser,
                                  UserRelationship relationship,
                                  Function1 function1,
                                  Function0 function0,
                                  Modifier modifier,
                                  boolean z,
                                  boolean z2,
                                  boolean z3,
                                  int i,
                                  int i2) {
        this.mode = 1;
        this.user = torleTorUser;
        this.relationship = relationship;
        this.onAction = function1;
        this.onNavigate = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.loading = z2;
        this.key = z3;
        this.visible = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0 -> {
                String string = (String) this.user;
                Modifier modifier = (Modifier) this.onNavigate;
                String string2 = (String) this.relationship;
                String string3 = (String) this.onAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from visible with bit 0 set, so 4 becomes 5, and defaultFlags
                // follows as the last argument.
                int changed = ComposeHelpers.updateChangedFlags(this.visible | 1);
                AvatarKt.displayNameAndSubtext(string, this.modifier, modifier, string2, string3, this.enabled, this.loading, this.key, composer, changed, this.defaultFlags);
            }
            default -> {
                TorleTorUser torleTorUser = (TorleTorUser) this.user;
                UserRelationship userRelationship = (UserRelationship) this.relationship;
                Function1 function1 = (Function1) this.onAction;
                Function0 function0 = (Function0) this.onNavigate;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The boolean key and both ints are passed as plain arguments with the unchanged
                // integer argument last, and the row's result is returned directly.
                return UserRowKt.UserRowWithDefaults(torleTorUser, userRelationship, function1, function0, this.modifier, this.enabled, this.loading, this.key, this.visible, this.defaultFlags, composer, intValue);
            }
        }
        // Only mode 0 reaches this return.
        return Unit.INSTANCE;
    }
}
