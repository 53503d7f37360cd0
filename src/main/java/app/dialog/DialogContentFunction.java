/*
 * Builds dialog content from a pair of callbacks. invoke casts the first argument to Composer and
 * unboxes the second to an int before switching, so both tags need a Composer and a non-null
 * Integer. Tag 0 draws a DialogButton whose click handler is a remembered NoArgLambda over both
 * callbacks. Any other tag hands the callbacks, composer and int to
 * ChatUserInfoBlockKt.renderInfoSection.
 */
package app.dialog;

import He.Function0;
import He.Function2;
import app.chat.userinfo.ChatUserInfoBlockKt;
import app.manageaccounts.bottomsheet.NoArgLambda;
import buttons.InvisibleDestructiveStyle;
import te.Unit;
import v0.Composer;
import v0.ComposerImpl;
import v0.r_2;

public final class DialogContentFunction implements Function2 {

    public final int $id;

    /**
     * Holds the first constructor argument, and func1 holds the second. Both NoArgLambda and
     * renderInfoSection receive them in that order, func2 first.
     */
    public final Function0 func2;

    public final Function0 func1;

    public DialogContentFunction(Function0 function0, Function0 function02, int i) {
        this.$id = i;
        this.func2 = function0;
        this.func1 = function02;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        int i = this.$id;
        Function0 function02 = this.func2;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        switch (i) {
            case 0:
                // Same bit test as in the other dialog lambdas: for intValue 2 the call gets 0 and
                // false, and for 3 it gets 1 and true.
                if (((ComposerImpl) composer).R(intValue & 1, (intValue & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.ConfirmBanGroupMember.<anonymous>.<anonymous> (TruthDialog.kt:233)");
                    }
                    // The non-short-circuit | makes f run on both callbacks even when the first
                    // call already returns true.
                    boolean changed = ((ComposerImpl) composer).f(function02) | ((ComposerImpl) composer).f(this.func1);
                    // When the condition below is false, this returned object is passed to
                    // DialogButton as the handler instead of a newly built NoArgLambda.
                    Object onClick = ((ComposerImpl) composer).O();
                    // Remembered click handler is rebuilt only when an input changed or nothing is stored yet
                    if (changed || onClick == v0.l.a) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        Function0 function03 = this.func2;
                        Function0 function04 = this.func1;
                        onClick = new NoArgLambda(function03, function04, 2);
                        composerImpl.l0(onClick);
                    }
                    TruthDialogKt.DialogButton(2131886250, (Function0) onClick, InvisibleDestructiveStyle.INSTANCE, (ComposerImpl) composer, 384, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    ((ComposerImpl) composer).U();
                }
                return Unit.INSTANCE;
            default:
                function0 = this.func1;
                return ChatUserInfoBlockKt.renderInfoSection(function02, function0, composer, intValue);
        }
    }
}
