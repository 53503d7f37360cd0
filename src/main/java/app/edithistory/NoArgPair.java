/*
 * Captures a Z_2 value and passes it to EditHistoryScreen.invokeWithSource when kind is 0, or to
 * invokeWithSourceAlt for any other kind, each time it is invoked.
 */
package app.edithistory;

import kotlin.jvm.functions.Function0;

import v0.Z_2;

public final class NoArgPair implements Function0 {
    public final Z_2 source;
    public final int kind;

    public NoArgPair(Z_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return EditHistoryScreen.invokeWithSource(source);
            default: return EditHistoryScreen.invokeWithSourceAlt(source);
        }
    }
}
