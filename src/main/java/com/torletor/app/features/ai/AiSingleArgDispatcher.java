/*
 * Holds only kind, so one instance per kind can stand for a TruthAIResultsScreen function that
 * depends on the invoke argument alone.
 */
package com.torletor.app.features.ai;

import animation.UiStateScope;

import functions.Function1;

import com.torletor.core.data.models.ai.AIResultImage;
import com.torletor.core.data.models.ai.AISearchResult;

// Stateless one-argument callback; kind selects which screen lambda body runs.
public final class AiSingleArgDispatcher implements Function1 {
    public final int kind;

    /**
     * No captured state, so instances with the same kind behave identically.
     */
    public AiSingleArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a) {
        // Kinds 0 and 2 map a result or an image to its key, 1 takes a Boolean, and any other
        // value builds the animated content spec.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.resultKeyEntry((AISearchResult) a);
            case 1:
                return TruthAIResultsScreen.noopCallbackEntry((Boolean) a);
            case 2:
                return TruthAIResultsScreen.imageKeyEntry((AIResultImage) a);
            default:
                return TruthAIResultsScreen.createAnimatedContentSpec((UiStateScope) a);
        }
    }
}
