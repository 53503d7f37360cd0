/*
 * Captures two C_2 values, a flag, a NavController, a String and a NavHandler. When invoked as a
 * composable with a Composer and an Integer, it passes all eight values to one of three
 * AuthenticatedAppNavHost hosts. All three targets take the same parameter order, so only kind
 * decides which one is called.
 */
package app.navhost;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.navigation.NavHandler;

import r0.C_2;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class LoadFunction implements Function2 {
    public final int kind;
    public final C_2 first;
    public final C_2 second;
    public final boolean enabled;
    public final NavController state;
    public final String tag;
    public final NavHandler action;

    /**
     * The last parameter is kind: 0 calls the rtl layout host, 1 the top app bar host, and any
     * other value the bottom navigation host.
     */
    public LoadFunction(C_2 first, C_2 second, boolean z, NavController navController, String str, NavHandler navHandler, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.enabled = z;
        this.state = navController;
        this.tag = str;
        this.action = navHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        C_2 first = this.first;
        C_2 second = this.second;
        boolean z = this.enabled;
        NavController navController = this.state;
        String str = this.tag;
        NavHandler navHandler = this.action;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null Integer; the int is passed last, after
        // the Composer.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AuthenticatedAppNavHost.rtlLayoutHost(first, second, z, navController, str, navHandler, composer, intValue);
            case 1:
                return AuthenticatedAppNavHost.topAppBarHost(first, second, z, navController, str, navHandler, composer, intValue);
            default:
                return AuthenticatedAppNavHost.bottomNavigationHost(first, second, z, navController, str, navHandler, composer, intValue);
        }
    }
}
