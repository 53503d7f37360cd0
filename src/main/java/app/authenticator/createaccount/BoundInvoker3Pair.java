/*
 * Binds a state and an action, and forwards a three-argument invoke (a y_2 scope, an m_2 and an
 * Integer) to the bottom bar function of one of five create-account screens, chosen by id.
 */
package app.authenticator.createaccount;

import He.a_2;
import He.o_2;
import Gc.b_2;
import I.y_2;
import v0.m_2;

public final class BoundInvoker3Pair implements o_2 {
    public final int id;
    /**
     * Stored as b_2 and cast in invoke to the concrete state for the id; for example, id 2 needs
     * an EnterAccountInfoState, and a mismatch throws ClassCastException.
     */
    public final b_2 state;
    public final a_2 action;

    public BoundInvoker3Pair(b_2 state, a_2 action, int i) {
        this.id = i;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                return AppIntegrityScreenKt.appIntegrityBottomBar((AccountPageState) this.state, this.action, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return CreateAccountCompletedScreen.completedBottomBar((CreateAccountCompletedState) this.state, this.action, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                return EnterAccountInfoScreen.accountInfoBottomBar((EnterAccountInfoState) this.state, this.action, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 3:
                return CreateAccountBirthdayScreen.birthdayBottomBar((EnterBirthdayState) this.state, this.action, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                // Ids 4 and above, and negative ids, reach the phone bottom bar.
                return EnterPhoneScreen.phoneBottomBar((CreateAccountEnterPhoneState) this.state, this.action, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
