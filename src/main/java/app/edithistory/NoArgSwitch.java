/*
 * Captures a Function1 and, on invoke, hands it to EditHistoryScreen.dispatchFalse when kind is 0
 * and to dispatchTrue for every other kind.
 */
package app.edithistory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class NoArgSwitch implements Function0 {
    public final Function1 source;
    public final int kind;

    public NoArgSwitch(Function1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return EditHistoryScreen.dispatchFalse(source);
            default: return EditHistoryScreen.dispatchTrue(source);
        }
    }
}
