/*
 * Wraps the arguments of three composables as a two-argument function taking a composer and an
 * integer: an avatar stack, a bottom navigation icon and a profile image header bridge. Each
 * constructor fixes the mode and packs its arguments into target, title and onAction, whose types
 * differ per mode. The first two targets get a changed mask built in invoke and return Unit, while
 * the header returns its own result.
 */
package app.ui.account;

import app.ui.compose2.UiHelpers;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BoxScope;

import polls.PollOption;

import app.profile.components2.UserProfileImageHeader;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class SheetLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final Object title;
    public final Object onAction;
    public final boolean visible;
    public final boolean dismissible;
    public final int key;

    /**
     * Mode 0: a set, a Modifier and a Dimension. key holds the flags that invoke combines with bit
     * 0.
     */
    public SheetLambda(Set set,
                       Modifier modifier,
                       Dimension dimension,
                       boolean z,
                       boolean z2,
                       int i) {
        this.mode = 0;
        this.target = set;
        this.title = modifier;
        this.onAction = dimension;
        this.visible = z;
        this.dismissible = z2;
        this.key = i;
    }

    /**
     * Mode 1: the int i goes into key, and invoke forwards it as a plain argument, not as flags.
     */
    public SheetLambda(Modifier modifier,
                       PollOption pollOption,
                       boolean z,
                       Function1 function1,
                       int i,
                       boolean z2,
                       int i2) {
        this.mode = 1;
        this.target = pollOption;
        this.title = modifier;
        this.visible = z;
        this.dismissible = z2;
        this.onAction = function1;
        this.key = i;
    }

    public SheetLambda(BoxScope boxScope,
                       String title,
                       boolean z,
                       boolean z2,
                       Function1 function1,
                       int i) {
        // Mode 2: target holds the box scope and title the header string, and key is passed
        // straight through.
        this.mode = 2;
        this.target = boxScope;
        this.title = title;
        this.visible = z;
        this.dismissible = z2;
        this.onAction = function1;
        this.key = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0 -> {
                Set set = (Set) this.target;
                Modifier modifier = (Modifier) this.title;
                Dimension dimension = (Dimension) this.onAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is added to key, so key 2 calls updateChangedFlags(3).
                int changed = ComposeHelpers.updateChangedFlags(this.key | 1);
                AvatarKt.avatarStack(set, modifier, dimension, this.visible, this.dismissible, composer, changed);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Modifier modifier = (Modifier) this.title;
                PollOption pollOption = (PollOption) this.target;
                Function1 function1 = (Function1) this.onAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch always passes updateChangedFlags(1), whatever is stored. key instead
                // fills the icon's fifth argument.
                int changed = ComposeHelpers.updateChangedFlags(1);
                UiHelpers.BottomNavIcon(modifier, pollOption, this.visible, function1, this.key, this.dismissible, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {
                BoxScope boxScope = (BoxScope) this.target;
                String string = (String) this.title;
                Function1 function12 = (Function1) this.onAction;
                Composer composer = (Composer) obj;
                // The integer argument is forwarded unchanged as the last parameter, and the
                // header's result becomes invoke's result.
                int intValue = ((Integer) obj2).intValue();
                return UserProfileImageHeader.userProfileImageHeaderBridge(boxScope, string, this.visible, this.dismissible, function12, this.key, composer, intValue);
            }
        }
    }
}
