/*
 * Adapts one of four screen scaffold functions to a two-argument n_2 callback, binding a colour
 * scheme, a state and an action at construction and picking the target by id on each invoke. The
 * first invoke argument is cast to m_2 and the second is unboxed from Integer, so a null second
 * argument throws NullPointerException.
 */
package app.authenticator.createaccount;

import app.flow.ColorScheme;
import Gc.b_2;
import He.a_2;
import He.n_2;
import v0.m_2;

public final class BoundInvoker2 implements n_2 {
    public final int id;
    public final ColorScheme colorScheme;
    /**
     * Declared as b_2 but cast in invoke to the state class of the chosen screen, so id and state
     * must match: id 1 needs a CreateAccountCompletedState or the cast throws ClassCastException.
     */
    public final b_2 state;
    public final a_2 action;

    /**
     * The id is the last parameter here, after the bound values.
     */
    public BoundInvoker2(ColorScheme colorScheme, b_2 state, a_2 action, int i) {
        this.id = i;
        this.colorScheme = colorScheme;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return AppIntegrityScreenKt.appIntegrityScaffold(this.colorScheme, (AccountPageState) this.state, this.action, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return CreateAccountCompletedScreen.completedScaffold(this.colorScheme, (CreateAccountCompletedState) this.state, this.action, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return CreateAccountBirthdayScreen.birthdayScaffold(this.colorScheme, (EnterBirthdayState) this.state, this.action, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Reached by id 3 and by any value not matched above, such as 7 or -1.
                return EnterPhoneScreen.phoneScaffold(this.colorScheme, (CreateAccountEnterPhoneState) this.state, this.action, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
