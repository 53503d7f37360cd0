/*
 * Holds two strings and a variant fixed at construction, and on each invoke passes both strings
 * plus the single argument to one static callee chosen by the variant. Variant 0 expects a w_2
 * argument, variants 1 to 3 expect an a_2, and every other value expects a List. An argument of
 * any other type throws ClassCastException at the cast, before a callee runs.
 */
package app.navigation.routes;

import com.torletor.app.data.room.dao.MediaPlaceholderDao_Impl;

import kotlin.jvm.functions.Function1;

import a4.w_2;

import app.data.AccountManagerWrapper;

import v4.a_2;

import java.util.List;

// Passes the two captured strings, together with the argument, to the callback selected by variant.
public final class ArgDispatch implements Function1 {
    public final int variant;
    public final String firstArg;
    public final String secondArg;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return GaltaNexDestinations.navDeepLink(this.firstArg, this.secondArg, (w_2) obj);
            case 1:
                return MediaPlaceholderDao_Impl.loadPlaceholder(this.firstArg, this.secondArg, (a_2) obj);
            case 2:
                return MediaPlaceholderDao_Impl.countPlaceholders(this.firstArg, this.secondArg, (a_2) obj);
            case 3:
                return MediaPlaceholderDao_Impl.deletePlaceholder(this.firstArg, this.secondArg, (a_2) obj);
            // Covers 4 and every other value outside 0 to 3, negatives included.
            default:
                return AccountManagerWrapper.setAccountToken(this.firstArg, this.secondArg, (List) obj);
        }
    }

    /**
     * The variant comes last here although it is declared first: new ArgDispatch("x", "y",
     * 2).invoke(arg) calls countPlaceholders("x", "y", (a_2) arg).
     */
    public ArgDispatch(String str, String str2, int i) {
        this.variant = i;
        this.firstArg = str;
        this.secondArg = str2;
    }
}
