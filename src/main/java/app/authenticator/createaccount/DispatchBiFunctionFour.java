/*
 * Holds a CreateAccountAppIntegrityScreen, an AccountPageState, one Function0 and an int flags
 * value, and forwards them with the call-time v0.m_2 and Integer to a static
 * CreateAccountAppIntegrityScreen method. Variant 0 calls renderScreenAlt, and every other variant
 * calls renderScreen.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchBiFunctionFour implements Function2 {
    public final CreateAccountAppIntegrityScreen screen;
    public final AccountPageState state;
    public final Function0 action;
    public final int flags;
    public final int variant;

    /**
     * The int before last is flags, and the last int selects the variant.
     */
    public DispatchBiFunctionFour(CreateAccountAppIntegrityScreen createAccountAppIntegrityScreen, AccountPageState accountPageState, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.screen = createAccountAppIntegrityScreen;
        this.state = accountPageState;
        this.action = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched, so any other value, including negatives, reaches renderScreen.
        switch (this.variant) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return CreateAccountAppIntegrityScreen.renderScreenAlt(this.screen, this.state, this.action, this.flags, composer, intValue);
            default:
                v0.m_2 composer2 = (v0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateAccountAppIntegrityScreen.renderScreen(this.screen, this.state, this.action, this.flags, composer2, intValue2);
        }
    }
}
