/*
 * Captures no state. It takes four call-time arguments and forwards them to one of eight static
 * route methods chosen by variant, casting each argument to the type that method expects.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function4;

public final class SelectorQuadFunction implements Function4 {
    public final int variant;

    public SelectorQuadFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is cast to x.j_2 before the switch, so a wrong type fails whatever
        // the variant.
        x.j_2 contentScope = (x.j_2) obj;
        // Variants 3 and 4 expect a ValidationState as the second argument. All the others expect
        // a4.j_2.
        switch (this.variant) {
            case 0:
                return AppIntegrityComposables.integrityScreen(contentScope, (a4.j_2) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            case 1:
                return CreateAccountComposables.createComposableRoute(contentScope, (a4.j_2) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            case 2:
                return CreateAccountComposables2.enterInfoRoute(contentScope, (a4.j_2) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            case 3:
                return CreateAccountComposables2.usernameRoute(contentScope, (ValidationState) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            case 4:
                return CreateAccountComposables2.emailRoute(contentScope, (ValidationState) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            case 5:
                return CreateAccountBirthdayComposables.birthdayRoute(contentScope, (a4.j_2) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            case 6:
                return CreateAccountOtpComposables.otpRoute(contentScope, (a4.j_2) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
            // Any variant outside 0 to 6 reaches enterPhoneDestination.
            default:
                return ComposableSingletons.enterPhoneDestination(contentScope, (a4.j_2) obj2, (v0.m_2) obj3, ((Integer) obj4).intValue());
        }
    }
}
