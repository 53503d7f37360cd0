/*
 * Wraps one payload as a Function2 for TruthAIResultsScreen. The same invoke signature serves two
 * String-taking callbacks and one composable body, and kind decides how the payload and both
 * arguments are cast.
 */
package com.torletor.app.features.ai;

import app.features.ai.AiResultsViewModel;

import functions.Function2;

import runtime.ComposeThemeState;
import runtime.Composer;

// Two-argument callback; kind selects which screen lambda body runs with the captured payload.
public final class AiTwoArgDispatcher implements Function2 {
    public final int kind;
    public final Object payload;

    public AiTwoArgDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Kinds 0 and 1 take two Strings, passing them to the view model or to a stored Function2;
        // any other kind reads the arguments as a Composer and an Integer and renders copy button
        // content with a ComposeThemeState payload.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.invokeSearchRequestEntry((AiResultsViewModel) payload, (String) a, (String) b);
            case 1:
                return TruthAIResultsScreen.callResultCallback((Function2) payload, (String) a, (String) b);
            default:
                return TruthAIResultsScreen.renderCopyButtonContentEntry((ComposeThemeState) payload, (Composer) a, (Integer) b);
        }
    }
}
