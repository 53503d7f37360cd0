/*
 * Holds an a1_2 scheme, an EnterAccountInfoState and one Function0, and passes them with the
 * call-time v0.m_2 and Integer arguments to CreateAccountScreen.themedContentBinding when variant
 * is 0, or to themedContentBindingAlt otherwise.
 */
package app.authenticator.createaccount;

import A.a1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentBiFunction implements Function2 {
    public final int variant;
    public final a1_2 scheme;
    public final EnterAccountInfoState state;
    public final Function0 action;

    public ContentBiFunction(a1_2 scheme, EnterAccountInfoState enterAccountInfoState, Function0 function0, int i) {
        this.variant = i;
        this.scheme = scheme;
        this.state = enterAccountInfoState;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the switch. A wrongly typed or null argument therefore
        // fails before either target is chosen.
        int variant = this.variant;
        v0.m_2 composer = (v0.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every non-zero variant takes the default branch.
        switch (variant) {
            case 0:
                return CreateAccountScreen.themedContentBinding(this.scheme, this.state, this.action, composer, intValue);
            default:
                return CreateAccountScreen.themedContentBindingAlt(this.scheme, this.state, this.action, composer, intValue);
        }
    }
}
