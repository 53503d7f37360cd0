/*
 * Holds one Function1 callback and passes it, with the call-time argument, to a static handler
 * chosen by variant.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function1 {
    public final int variant;
    public final Function1 callback;

    public SelectorFunction(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 to 2 cast the argument to String. Any other variant casts it to h.a_2 and
        // calls OtpReceiverKt.handleSmsResult.
        switch (this.variant) {
            case 0:
                return CreateAccountScreen.textBinding(this.callback, (String) obj);
            case 1:
                return CreateAccountScreen.inputBinding(this.callback, (String) obj);
            case 2:
                return EnterPhoneScreen.phoneTextChanged(this.callback, (String) obj);
            default:
                return OtpReceiverKt.handleSmsResult(this.callback, (h.a_2) obj);
        }
    }
}
