/*
 * Apart from kind this holds no state: it casts the single argument to String and routes it to
 * dispatchTextSelected for kind 0, or to dispatchLinkSelected otherwise.
 */
package app.edithistory;

import kotlin.jvm.functions.Function1;

public final class StringDispatch implements Function1 {
    public final int kind;

    public StringDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return EditHistoryScreen.dispatchTextSelected((String) p0);
            default: return EditHistoryScreen.dispatchLinkSelected((String) p0);
        }
    }
}
