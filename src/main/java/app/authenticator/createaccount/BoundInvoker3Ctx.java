/*
 * Wraps one captured value and adapts a content function to a three-argument o_2 callback. Invoke
 * receives a scope object, an m_2 and an Integer, and forwards them, after the captured value, to
 * one of six column or row content functions chosen by id.
 */
package app.authenticator.createaccount;

import He.a_2;
import He.o_2;
import I.x0_2;
import I.y_2;
import v0.m_2;

public final class BoundInvoker3Ctx implements o_2 {
    public final int id;
    /**
     * Cast per case: a screen state for most ids, but an a_2 action for id 2.
     */
    public final Object captured;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                return AppIntegrityScreenKt.appIntegrityColumnContent((AccountPageState) this.captured, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return EnterAccountInfoScreen.accountInfoColumnContent((EnterAccountInfoState) this.captured, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                // This is the only row variant: its scope argument is cast to x0_2 instead of y_2,
                // so the caller must supply that type.
                return EnterAccountInfoScreen.accountInfoRowContent((a_2) this.captured, (x0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 3:
                return CreateAccountBirthdayScreen.birthdayColumnContent((EnterBirthdayState) this.captured, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 4:
                return CreateAccountEnterOtpScreen.otpColumnContent((EnterOtpState) this.captured, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                // Ids 5 and above, and negative ids, reach the phone column content.
                return EnterPhoneScreen.phoneColumnContent((CreateAccountEnterPhoneState) this.captured, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }

    public BoundInvoker3Ctx(Object obj, int i) {
        this.id = i;
        this.captured = obj;
    }
}
