/*
 * Combines two Function0 callbacks into one Function0 whose invoke runs them through one of five
 * paths chosen by caseIndex, either a shared helper or, in case 2, directly.
 */
package app.manageaccounts.bottomsheet;

import He.Function0;

import app.compose.callbacks.ConfirmSaveDraftBottomSheetKt;

import te.Unit;

public final class NoArgLambda implements Function0 {
    public final Function0 first;
    public final Function0 second;
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public NoArgLambda(Function0 function1, Function0 function2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = function1;
        this.second = function2;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0: {
                return ManageAccountsBottomSheetContentKt.runPairedActions
                        (first, second);
            }
            case 1: {
                return ManageAccountsBottomSheetContentKt.runBothActions
                        (first, second);
            }
            case 2: {
                // first runs before second; if first throws, second is never called and no Unit is
                // returned.
                first.invoke();
                second.invoke();

                return Unit.INSTANCE;
            }
            case 3: {
                return ConfirmSaveDraftBottomSheetKt.invokePair
                        (first, second);
            }
            // Any caseIndex other than 0 through 3, including negatives, ends up here.
            default: {
                return ConfirmSaveDraftBottomSheetKt.invokePairStub
                        (first, second);
            }
        }
    }
}
