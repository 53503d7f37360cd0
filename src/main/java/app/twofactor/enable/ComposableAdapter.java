/*
 * Captures a context and the start-screen state. Each time it is invoked with scope, composer and
 * changed values, it forwards all of them unchanged to the start screen's card-content helper.
 */
package app.twofactor.enable;

import android.content.Context;

public final class ComposableAdapter implements He.o_2 {
    public final Context context;
    public final Enable2FAStartUiState state;

    public ComposableAdapter(Context context, Enable2FAStartUiState state) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return Enable2FAStartScreenKt.cardContent(this.state, this.context, (I.t_2) scope, (v0.m_2) composer, (Integer) changed);
    }
}
