/*
 * Captures no state. It casts the call-time arguments to v0.m_2 and Integer and passes them to one
 * of seven static content methods chosen by variant.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function2;

public final class SelectorBiFunctionValue implements Function2 {
    public final int variant;

    public SelectorBiFunctionValue(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.m_2 composer = (v0.m_2) obj;
        // The Integer is passed on boxed and is never unboxed here, so this class itself does not
        // fail on a null second argument.
        Integer changed = (Integer) obj2;
        // Variants 0 to 5 are matched explicitly. Any other value reaches stateScreenContent.
        switch (this.variant) {
            case 0:
                return CreateAccountComposables2.usernameContent(composer, changed);
            case 1:
                return CreateAccountComposables2.accountInfoContent(composer, changed);
            case 2:
                return CreateAccountComposables2.emailContent(composer, changed);
            case 3:
                return CreateAccountComposables2.passwordContent(composer, changed);
            case 4:
                return CreateAccountOtpComposables.otpScreenContent(composer, changed);
            case 5:
                return ComposableSingletons.buttonScreenContent(composer, changed);
            default:
                return ComposableSingletons.stateScreenContent(composer, changed);
        }
    }
}
