/*
 * Holds a CreateAccountScreen, its EnterAccountInfoState, two Function0 actions, three Function1
 * callbacks and an int flags value, and forwards them all to a static CreateAccountScreen method
 * when it is called with two arguments. The variant field picks the method: 0 calls screenBinding
 * and every other value calls screenBindingAlt. At call time the caller supplies only the v0.m_2
 * argument and an Integer.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BiFunctionBundle implements Function2 {
    public final CreateAccountScreen screen;
    public final EnterAccountInfoState state;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function0 secondAction;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final int flags;
    public final int variant;

    /**
     * Arguments are stored in the order invoke later passes them on: action, firstCallback,
     * secondCallback, thirdCallback, secondAction, then flags. The trailing int is the variant,
     * not a second flags value.
     */
    public BiFunctionBundle(CreateAccountScreen createAccountScreen, EnterAccountInfoState enterAccountInfoState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.screen = createAccountScreen;
        this.state = enterAccountInfoState;
        this.action = function0;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.secondAction = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 selects screenBinding, so any other value falls to the default branch,
        // negative ones included.
        switch (this.variant) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                // The second argument must be a non-null Integer. A null throws
                // NullPointerException when unboxed, and any other type throws ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                return CreateAccountScreen.screenBinding(this.screen, this.state, this.action, this.firstCallback, this.secondCallback, this.thirdCallback, this.secondAction, this.flags, composer, intValue);
            default:
                v0.m_2 composer2 = (v0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateAccountScreen.screenBindingAlt(this.screen, this.state, this.action, this.firstCallback, this.secondCallback, this.thirdCallback, this.secondAction, this.flags, composer2, intValue2);
        }
    }
}
