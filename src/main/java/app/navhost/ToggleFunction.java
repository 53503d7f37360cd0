/*
 * Captures a C_2, a flag, a NavController, a String and a NavHandler. On invoke it passes these,
 * followed by the Composer and the unboxed Integer, to either ltrLayoutHost or navigationContent
 * in AuthenticatedAppNavHost.
 */
package app.navhost;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.navigation.NavHandler;

import r0.C_2;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class ToggleFunction implements Function2 {
    public final int kind;
    public final C_2 first;
    public final boolean enabled;
    public final NavController state;
    public final String tag;
    public final NavHandler action;

    /**
     * Kind is the last parameter: 0 selects ltrLayoutHost and any other value navigationContent.
     */
    public ToggleFunction(C_2 first, boolean z, NavController navController, String str, NavHandler navHandler, int i) {
        this.kind = i;
        this.first = first;
        this.enabled = z;
        this.state = navController;
        this.tag = str;
        this.action = navHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        C_2 first = this.first;
        boolean z = this.enabled;
        NavController navController = this.state;
        String str = this.tag;
        NavHandler navHandler = this.action;
        Composer composer = (Composer) obj;
        // A null Integer fails at unboxing, before either target runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AuthenticatedAppNavHost.ltrLayoutHost(first, z, navController, str, navHandler, composer, intValue);
            default:
                return AuthenticatedAppNavHost.navigationContent(first, z, navController, str, navHandler, composer, intValue);
        }
    }
}
