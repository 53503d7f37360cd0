/*
 * Provides one-argument functions that combine two captured objects with a call-time argument and
 * pass all three to a static handler chosen by variant. The target and argument fields are stored
 * as Object and cast per branch, so their real types depend on the variant.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import lifecycle.PollOption;

public final class DispatchFunction implements Function1 {
    public final int variant;
    public final Object argument;
    public final Object target;

    /**
     * The variant comes first here, then target, then argument. That ordering differs from the
     * other holders in this package.
     */
    public DispatchFunction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 to 3 are matched, and any other value is handled as the SMS receiver case.
        switch (this.variant) {
            case 0:
                return CreateAccountScreen.keyboardBinding((EnterAccountInfoState) this.target, (Function0) this.argument, (R.m0) obj);
            case 1:
                // In variant 1 the target is a Function1 and the call-time input is a String,
                // passed to submitOtp.
                return CreateAccountEnterOtpScreen.submitOtp((Function1) this.target, (Function0) this.argument, (String) obj);
            case 2:
                return CreateAccountEnterOtpScreen.keyboardActionsEntry((CreateAccountEnterOtpState) this.target, (Function0) this.argument, (R.m0) obj);
            case 3:
                return EnterPhoneScreen.keyboardSubmitAction((CreateAccountEnterPhoneState) this.target, (Function0) this.argument, (R.m0) obj);
            default:
                // The default branch casts the target to f.i_2, the argument to Context and the
                // input to PollOption.
                return OtpReceiverKt.registerSmsReceiver((f.i_2) this.target, (Context) this.argument, (PollOption) obj);
        }
    }
}
