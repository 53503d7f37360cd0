/*
 * Wraps a Function1 and, when invoked with no arguments, hands it to one of two VotedByScreen
 * helpers chosen by kind.
 */
package app.votedby;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which target is called.
public final class IndexedSupplier implements Function0 {
    public final int kind;
    public final Function1 arg;

    /**
     * Kind 0 uses callWithFalseBridge; any other value uses callWithFalse.
     */
    public IndexedSupplier(Function1 function1, int i) {
        this.kind = i;
        this.arg = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.arg;
        switch (i) {
            case 0:
                return VotedByScreen.callWithFalseBridge(function1);
            default:
                return VotedByScreen.callWithFalse(function1);
        }
    }
}
