/*
 * One-argument callback that casts its argument to String and passes it to one of two
 * HashTagScreen ignore handlers.
 */
package app.hashtags;

import kotlin.jvm.functions.Function1;

public final class StringSwitchInvoker2
implements Function1 {
    public final int kind;

    public StringSwitchInvoker2(int k) {
        this.kind = k;
    }

    @Override
    public final Object invoke(Object p1) {
        String text = (String)p1;
        switch (this.kind) {
            case 0: {
                return HashTagScreen.ignoreTextCallback(text);
            }
        }
        // Every kind except 0 falls out of the switch and reaches this call.
        return HashTagScreen.ignoreTagCallback(text);
    }
}
