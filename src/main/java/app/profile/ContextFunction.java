/*
 * A one-argument callback whose kind decides how its stored value and argument are read. For kind
 * 0, the value is a Context and the argument a URL string, both passed to openUrl. For any other
 * kind, the value is a Function0 and the argument a NavHandler, both passed to
 * onSearchClosedEntry.
 */
package app.profile;

import functions.Function0;

import functions.Function1;

import android.content.Context;

import routing.NavHandler;

public final class ContextFunction implements Function1 {
    public final int kind;
    public final Object value;

    
    public ContextFunction(Object value, int i) {
        this.kind = i;
        this.value = value;
    }
    @Override // functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String url = (String) argument;
                return UserProfileScreenHost.openUrl((Context) this.value, url);
            default:
                NavHandler navHandler = (NavHandler) argument;
                Function0 callback = (Function0) this.value;
                return UserProfileSearchScreenKt.onSearchClosedEntry(callback, navHandler);
        }
    }
}
