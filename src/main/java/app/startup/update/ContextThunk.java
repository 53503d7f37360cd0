/*
 * Defers one of two actions until invoked. Kind 0 calls openPlayStoreListing with a Context and an
 * AppConfig, and any other kind calls skipAndDismiss with a Function0 and a ComposeThemeState.
 */
package app.startup.update;

import android.content.Context;

import config.AppConfig;

import runtime.ComposeThemeState;

import functions.Function0;

public final class ContextThunk implements Function0 {
    public final int kind;
    public final Object source;
    public final Object argument;

    public ContextThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // In both branches, source becomes the first argument and argument the second, each cast
        // to the type that branch expects.
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                return UpdatePromptScreen.openPlayStoreListing((Context) obj2, (AppConfig) obj);
            default:
                return UpdatePromptScreen.skipAndDismiss((Function0) obj2, (ComposeThemeState) obj);
        }
    }
}
