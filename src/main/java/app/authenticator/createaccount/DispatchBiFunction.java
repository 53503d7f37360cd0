/*
 * Holds a CreateAccountCompletedScreen, its CreateAccountCompletedUiState, one Function0 and an
 * int flags value, and forwards them with the call-time v0.m_2 and Integer to a static
 * CreateAccountCompletedScreen method. Variant 0 goes to renderScreenAlt, and every other variant
 * goes to renderScreen.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchBiFunction implements Function2 {
    public final CreateAccountCompletedScreen screen;
    public final CreateAccountCompletedUiState state;
    public final Function0 action;
    public final int flags;
    public final int variant;

    /**
     * The fourth argument is stored as flags and the fifth as variant. Swapping them would
     * silently change which render method runs.
     */
    public DispatchBiFunction(CreateAccountCompletedScreen createAccountCompletedScreen, CreateAccountCompletedUiState createAccountCompletedUiState, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.screen = createAccountCompletedScreen;
        this.state = createAccountCompletedUiState;
        this.action = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mapping is variant 0 to renderScreenAlt and anything else to renderScreen, not the
        // reverse.
        switch (this.variant) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                // A null second argument throws NullPointerException here on unboxing.
                int intValue = ((Integer) obj2).intValue();
                return CreateAccountCompletedScreen.renderScreenAlt(this.screen, this.state, this.action, this.flags, composer, intValue);
            default:
                v0.m_2 composer2 = (v0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateAccountCompletedScreen.renderScreen(this.screen, this.state, this.action, this.flags, composer2, intValue2);
        }
    }
}
