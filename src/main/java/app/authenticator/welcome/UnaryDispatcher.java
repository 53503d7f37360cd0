/*
 * Packs a kind code and two captured objects into a one-argument Kotlin function for the welcome
 * screen. Each call picks a handler by kind and passes it the captured pair along with the call
 * argument.
 */
package app.authenticator.welcome;

import C1.q_2;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import gg.z_2;

import q1.h_2;

import y.d_2;

import O0.b_2;

public final class UnaryDispatcher implements Function1 {

    public final int kind;

    public final Object receiver;
    public final Object argument;

    public UnaryDispatcher(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind at 1, so this function always calls resetLogoOffset. It takes argument and
     * receiver in the opposite order from the general constructor.
     */
    public UnaryDispatcher(z_2 argument, d_2 receiver) {
        this.kind = 1;
        this.argument = argument;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds 0 and 1 pass receiver and argument in opposite orders. Any kind other than 0 or 1
        // reaches openTermsLink, which needs an Integer call argument.
        switch (kind) {
            case 0:
                return WelcomeScreen.onLogoDragged((d_2) receiver, (z_2) argument, (b_2) value);

            case 1:
                return WelcomeScreen.resetLogoOffset((z_2) argument, (d_2) receiver, (q_2) value);

            default:
                return WelcomeScreenKt.openTermsLink((h_2) receiver, (Context) argument, (Integer) value);
        }
    }
}
