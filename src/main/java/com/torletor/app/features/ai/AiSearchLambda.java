/*
 * Lets TruthAIResultsScreen hand several of its section entry points around as one Function2 type.
 * Each instance stores the owner screen, one captured object and two ints. When invoke receives a
 * Composer and an Integer, kind selects the entry and all stored values are forwarded with them.
 */
package com.torletor.app.features.ai;

import app.features.ai.AiResultsViewModel;

import functions.Function2;

import runtime.Composer;

import ui.Modifier;

// Composable content callback; kind selects which screen section is rendered for the captured owner.
public final class AiSearchLambda implements Function2 {
    public final int kind;
    public final TruthAIResultsScreen owner;
    /**
     * A Modifier for kinds 0 to 2 and an AiResultsViewModel for any other kind.
     */
    public final Object captured;
    public final int firstInt;
    public final int secondInt;

    public AiSearchLambda(TruthAIResultsScreen owner, Object captured, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Kinds 0, 1 and 2 render loading content, welcome content and the loading animation; any
        // other value runs the route entry with the view model, and a mismatched captured object
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.invokeLoadingContentEntry(owner, (Modifier) captured, firstInt, secondInt, (Composer) a, (Integer) b);
            case 1:
                return TruthAIResultsScreen.renderWelcomeContentEntry(owner, (Modifier) captured, firstInt, secondInt, (Composer) a, (Integer) b);
            case 2:
                return TruthAIResultsScreen.invokeLoadingAnimationEntry(owner, (Modifier) captured, firstInt, secondInt, (Composer) a, (Integer) b);
            default:
                return TruthAIResultsScreen.invokeRouteEntry(owner, (AiResultsViewModel) captured, firstInt, secondInt, (Composer) a, (Integer) b);
        }
    }
}
