/*
 * Turns one of five TruthAIResultsScreen calls into a Function0 by storing kind and two untyped
 * operands at construction. invoke takes no arguments and uses only these stored values, casting
 * them to the types the selected entry needs.
 */
package com.torletor.app.features.ai;

import app.features.ai.AiSearchUiState;

import functions.Function0;
import functions.Function2;

import lazylist.LazyListState;

import android.content.Context;

import com.torletor.core.data.models.ai.AISearchResult;

import navigation.NavHandler;

// No-argument callback; kind selects which screen lambda body runs with the two captured values.
public final class AiNoArgDispatcher implements Function0 {
    public final int kind;
    /**
     * first and second change type with kind: for example, kind 0 holds an AiSearchUiState and a
     * LazyListState, and kind 4 holds a Context and a String.
     */
    public final Object first;
    public final Object second;

    public AiNoArgDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Values 0 to 3 each have their own entry; 4 and any other value fall to shareTextEntry. A
        // pair stored for a different kind fails the casts with ClassCastException.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.hasSearchResultsEntry((AiSearchUiState) first, (LazyListState) second);
            case 1:
                return TruthAIResultsScreen.openSearchQueryEntry((NavHandler) first, (String) second);
            case 2:
                return TruthAIResultsScreen.invokeSearchResultClick((Function2) first, (AISearchResult) second);
            case 3:
                return TruthAIResultsScreen.handleBackActionEntry((Function0) first, (NavHandler) second);
            default:
                return TruthAIResultsScreen.shareTextEntry((Context) first, (String) second);
        }
    }
}
