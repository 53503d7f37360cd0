/*
 * Captures an owner, a Function1, a Function0 and an int into a two-argument function that is
 * invoked with a Composer and an Integer. Kind 0 forwards them to
 * SelectAvatarPhotoBottomSheet.showScreenStatic, and any other kind forwards them to
 * SelectHeaderPhotoBottomSheetRoute.screenStatic.
 */
package app.media.picker;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import screens.ComposeConstants;

import runtime.Composer;

public final class RuleBinding implements Function2 {
    public final int kind;
    public final ComposeConstants ruleSource;
    public final Function1 ruleTarget;
    public final Function0 ruleContext;
    public final int index;

    /**
     * The last parameter, compileSdk, becomes kind, and the one before it, anchor, becomes index.
     */
    public RuleBinding(ComposeConstants owner, Function1 viewModelThunk, Function0 launcher, int anchor, int compileSdk) {
        this.kind = compileSdk;
        this.ruleSource = owner;
        this.ruleTarget = viewModelThunk;
        this.ruleContext = launcher;
        this.index = anchor;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Function0 function0 = this.ruleContext;
        Function1 function1 = this.ruleTarget;
        // The owner is stored as ComposeConstants and downcast in each branch, so it must be the
        // screen class that the kind selects.
        Object obj = this.ruleSource;
        switch (i) {
            case 0:
                return SelectAvatarPhotoBottomSheet.showScreenStatic((SelectAvatarPhotoBottomSheet) obj, function1, function0, this.index, (Composer) p0, (Integer) p1);
            default:
                return SelectHeaderPhotoBottomSheetRoute.screenStatic((SelectHeaderPhotoBottomSheetRoute) obj, function1, function0, this.index, (Composer) p0, (Integer) p1);
        }
    }
}
