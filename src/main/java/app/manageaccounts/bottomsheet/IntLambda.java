/*
 * Holds a String, a Function0 and an int as one Function2 whose invoke(composer, bits) picks one
 * of three calls by caseIndex. The first two branches return their callee's result, and the last
 * returns Unit.
 */
package app.manageaccounts.bottomsheet;

import He.Function0;
import He.Function2;

import brisania.BrisaNiaSideSheetKt;

import v0.Composer;

import te.Unit;

public final class IntLambda implements Function2 {
    public final String text;
    public final Function0 arg;
    public final int flags;
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public IntLambda(String text, Function0 arg, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.arg = arg;
        this.flags = flags;
    }

    /**
     * Takes its arguments in reverse order relative to the other constructor and fixes caseIndex
     * at 2, which lands in the default branch.
     */
    public IntLambda(int flags, Function0 arg, String text) {
        this.caseIndex = 2;
        this.text = text;
        this.arg = arg;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        switch (caseIndex) {
            case 0: {
                return ManageAccountsBottomSheetContentKt.actionItem(text, arg, flags, (Composer)composer, ((Integer)bits).intValue());
            }
            case 1: {
                return BrisaNiaSideSheetKt.uploadErrorRow(
                        text, arg, flags, (Composer)composer, ((Integer)bits).intValue());
            }
            default: {
                // Passes arg before text, the reverse of the other branches, and sets the lowest
                // bit of flags, so 2 becomes 3.
                k0.b_2.d(arg, text, (Composer)composer, v0.b_2.I(flags | 1));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
