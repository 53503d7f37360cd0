/*
 * Holds one untyped key and a kind; invoke casts both the key and its argument to the types the
 * chosen target needs. Kinds 0 to 2 treat the key as a NavController and the argument as a G_2 for
 * three UnauthenticatedAppNavHostKt coroutine steps.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import a4.G_2;

import androidx.navigation.NavController;

import v0.Z_2;

import N0.r_2;

// Shared lambda class; kind selects which target is called.
public final class KeyedFunction implements Function1 {
    public final int kind;
    public final Object key;

    /**
     * Any kind outside 0 to 2 expects a Z_2 key and an r_2 argument, and calls
     * updateNavigationStateHost with the state first. A wrong pairing of kind and types throws
     * ClassCastException.
     */
    public KeyedFunction(Object obj, int i) {
        this.kind = i;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.key;
        G_2 receiver;
        switch (i) {
            case 0:
                receiver = (G_2) obj;
                NavController navController = (NavController) obj2;
                return UnauthenticatedAppNavHostKt.AuthStateCheckCoroutine.checkAuth(navController, receiver);
            case 1:
                receiver = (G_2) obj;
                NavController navController2 = (NavController) obj2;
                return UnauthenticatedAppNavHostKt.DeepLinkHandlerCoroutine.resume(navController2, receiver);
            case 2:
                receiver = (G_2) obj;
                NavController navController3 = (NavController) obj2;
                return UnauthenticatedAppNavHostKt.CreateAccountRedirectCoroutine.redirect(navController3, receiver);
            default:
                r_2 value = (r_2) obj;
                Z_2 state = (Z_2) obj2;
                return AuthenticatedAppNavHost.updateNavigationStateHost(state, value);
        }
    }
}
