/*
 * Wraps one captured value and a kind code as a one-argument Kotlin function. Each call goes to a
 * WelcomeScreenKt drawing helper chosen by kind, with the captured value first and the call
 * argument second.
 */
package app.authenticator.welcome;

import kotlin.jvm.functions.Function1;

import P0.y_2;

import app.ui.prediction.T_2;

import v0.X_2;

import R0.c_2;

public final class PairUnaryDispatcher implements Function1 {

    public final int kind;
    public final Object value;

    public PairUnaryDispatcher(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 0 selects drawBackground, and every other kind, negatives included, selects
        // blobGraphicsLayer. A value of the wrong type for the chosen branch throws
        // ClassCastException at call time.
        switch (kind) {
            case 0:
                return WelcomeScreenKt.drawBackground((T_2) this.value, (c_2) value);

            default:
                return WelcomeScreenKt.blobGraphicsLayer((X_2) this.value, (y_2) value);
        }
    }
}
