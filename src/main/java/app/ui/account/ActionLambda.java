/*
 * Packs the arguments of one of two composables into a two-argument function called with a
 * composer and an integer. The constructor used fixes the mode: the first targets followButton in
 * AvatarKt, the second the player error view. The loosely typed fields first and second hold
 * different types per mode, and invoke casts them back to match.
 */
package app.ui.account;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.video.player.PlayerErrorView;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class ActionLambda implements Function2 {
    public final int mode;
    public final Function first;
    public final boolean enabled;
    public final Object second;
    public final boolean checked;
    public final int key;
    public final int flags;

    public ActionLambda(Function1 function1,
                        boolean z,
                        Modifier modifier,
                        boolean z2,
                        int i,
                        int i2) {
        // Mode 0 stores a one-argument callback in first and a Modifier in second, which the case
        // 0 casts expect.
        this.mode = 0;
        this.first = function1;
        this.enabled = z;
        this.second = modifier;
        this.checked = z2;
        this.flags = i;
        this.key = i2;
    }

    public ActionLambda(boolean z,
                        Function0 function0,
                        boolean z2,
                        Function0 function02,
                        int i,
                        int i2) {
        // Mode 1 stores two zero-argument callbacks in first and second, matching the casts in the
        // default branch.
        this.mode = 1;
        this.enabled = z;
        this.first = function0;
        this.checked = z2;
        this.second = function02;
        this.flags = i;
        this.key = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0 -> {
                Function1 function1 = (Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The cast above only type-checks the integer argument. The changed mask is built
                // from flags with bit 0 set, so flags 4 becomes 5 before updateChangedFlags.
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                AvatarKt.followButton(function1, this.enabled, modifier, this.checked, composer, changed, this.key);
            }
            default -> {
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                int intValue = ((Integer) obj2).intValue();
                // Here the integer argument is forwarded unchanged, and the view's own result is
                // returned instead of Unit.
                return PlayerErrorView.playerErrorView(this.enabled, function0, this.checked, function02, this.flags, this.key, (Composer) obj, intValue);
            }
        }
        // Only mode 0 gets here, and the result of its call is discarded.
        return Unit.INSTANCE;
    }
}
