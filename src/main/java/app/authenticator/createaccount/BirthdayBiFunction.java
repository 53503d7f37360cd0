/*
 * Holds a CreateAccountBirthdayScreen, a DiscoverState, one Function0 action, three Function1
 * callbacks and an int flags value, and forwards them to a static CreateAccountBirthdayScreen
 * method when invoked with two arguments. Variant 0 calls screenWrapper and every other value
 * calls screenWrapperAlt. The two call-time arguments, a v0.m_2 and an Integer, are appended after
 * the captured values.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BirthdayBiFunction implements Function2 {
    public final int variant;
    public final CreateAccountBirthdayScreen screen;
    public final DiscoverState state;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final int flags;

    /**
     * The last int is the variant and the one before it is flags. The three Function1 callbacks
     * are passed on in the same order they are given here.
     */
    public BirthdayBiFunction(CreateAccountBirthdayScreen createAccountBirthdayScreen, DiscoverState discoverState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.variant = i2;
        this.screen = createAccountBirthdayScreen;
        this.state = discoverState;
        this.action = function0;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched explicitly, so every other variant value reaches screenWrapperAlt.
        switch (this.variant) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                // Unboxing fails with NullPointerException if the second argument is null.
                int intValue = ((Integer) obj2).intValue();
                return CreateAccountBirthdayScreen.screenWrapper(this.screen, this.state, this.action, this.firstCallback, this.secondCallback, this.thirdCallback, this.flags, composer, intValue);
            default:
                v0.m_2 composer2 = (v0.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateAccountBirthdayScreen.screenWrapperAlt(this.screen, this.state, this.action, this.firstCallback, this.secondCallback, this.thirdCallback, this.flags, composer2, intValue2);
        }
    }
}
