/*
 * Holds an id and two untyped captured values, and on invoke casts them to the types expected by
 * one of seven screen body or field functions, forwarding the call-time m_2 and unboxed Integer.
 * Because the captured values are plain Object, whoever builds the invoker must pair each id with
 * values of the right types, or the cast in invoke throws ClassCastException.
 */
package app.authenticator.createaccount;

import app.flow.ColorScheme;
import He.a_2;
import He.n_2;
import v0.Z_2;
import v0.m_2;

public final class BoundInvoker3 implements n_2 {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Unlike most of the sibling invokers, this one takes the id as its first parameter.
     */
    public BoundInvoker3(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return AppIntegrityScreenKt.appIntegrityBody((ColorScheme) this.first, (AccountPageState) this.second, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return CreateAccountCompletedScreen.completedBody((ColorScheme) this.first, (CreateAccountCompletedState) this.second, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                // Both captured values must be Z_2 here rather than a colour scheme and a state.
                return EnterAccountInfoScreen.accountInfoFields((Z_2) this.first, (Z_2) this.second, (m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return CreateAccountBirthdayScreen.birthdayBody((ColorScheme) this.first, (EnterBirthdayState) this.second, (m_2) obj, ((Integer) obj2).intValue());
            case 4:
                return CreateAccountEnterOtpScreen.otpBody((ColorScheme) this.first, (EnterOtpState) this.second, (m_2) obj, ((Integer) obj2).intValue());
            case 5:
                // This is the only case whose first captured value is a state rather than a
                // ColorScheme; the second value holds an a_2 action.
                return EnterPhoneScreen.phoneActionContent((CreateAccountEnterPhoneState) this.first, (a_2) this.second, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Ids 6 and above, and negative ids, fall through to the phone body.
                return EnterPhoneScreen.phoneBody((ColorScheme) this.first, (CreateAccountEnterPhoneState) this.second, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
