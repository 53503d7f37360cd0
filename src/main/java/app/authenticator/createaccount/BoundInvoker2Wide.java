/*
 * Captures an EnterPhoneScreen, its phone state, two a_2 actions, two k_2 callbacks and an int. On
 * invoke it passes them all, plus the m_2 and unboxed Integer given at call time, to either the
 * phone input content builder or the phone input section builder. Both targets take the same
 * parameter list, so only the id decides which one runs.
 */
package app.authenticator.createaccount;

import He.a_2;
import He.k_2;
import He.n_2;
import v0.m_2;

public final class BoundInvoker2Wide implements n_2 {
    public final int id;
    public final CreateAccountEnterPhoneState state;
    public final a_2 primaryAction;
    public final k_2 primaryCallback;
    public final k_2 secondaryCallback;
    public final a_2 secondaryAction;
    public final int changedFlags;
    public final EnterPhoneScreen screen;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return EnterPhoneScreen.phoneInputContent(this.screen, this.state, this.primaryAction, this.primaryCallback, this.secondaryCallback, this.secondaryAction, this.changedFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Used for every id except 0.
                return EnterPhoneScreen.phoneInputSection(this.screen, this.state, this.primaryAction, this.primaryCallback, this.secondaryCallback, this.secondaryAction, this.changedFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The next-to-last int becomes changedFlags and the last int selects the target.
     */
    public BoundInvoker2Wide(EnterPhoneScreen screen, CreateAccountEnterPhoneState state, a_2 primaryAction, k_2 primaryCallback, k_2 secondaryCallback, a_2 secondaryAction, int i, int i2) {
        this.id = i2;
        this.screen = screen;
        this.state = state;
        this.primaryAction = primaryAction;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.secondaryAction = secondaryAction;
        this.changedFlags = i;
    }
}
