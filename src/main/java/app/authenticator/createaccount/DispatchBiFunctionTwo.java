/*
 * Holds a CreateAccountEnterOtpScreen, its CreateAccountEnterOtpState, two Function0 actions, one
 * Function1 callback and an int flags value. When invoked with a v0.m_2 and an Integer, it
 * forwards everything to a static CreateAccountEnterOtpScreen method. Variant 0 calls
 * screenEntryAlt and every other variant calls screenEntry, both receiving the arguments in the
 * same order.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchBiFunctionTwo implements Function2 {
    public final CreateAccountEnterOtpScreen screen;
    public final CreateAccountEnterOtpState state;
    public final int flags;
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 callback;

    /**
     * Constructor order is firstAction, secondAction, callback, flags, then variant, which matches
     * the order invoke uses when forwarding.
     */
    public DispatchBiFunctionTwo(CreateAccountEnterOtpScreen createAccountEnterOtpScreen, CreateAccountEnterOtpState createAccountEnterOtpState, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.screen = createAccountEnterOtpScreen;
        this.state = createAccountEnterOtpState;
        this.firstAction = function0;
        this.secondAction = function02;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 goes to the Alt method. Every other value goes to screenEntry.
        switch (this.variant) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                // The second argument must be a non-null Integer, or unboxing throws.
                int intValue = ((Integer) obj2).intValue();
                return CreateAccountEnterOtpScreen.screenEntryAlt(this.screen, this.state, this.firstAction, this.secondAction, this.callback, this.flags, composer, intValue);
            default:
                v0.m_2 composer2 = (v0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateAccountEnterOtpScreen.screenEntry(this.screen, this.state, this.firstAction, this.secondAction, this.callback, this.flags, composer2, intValue2);
        }
    }
}
