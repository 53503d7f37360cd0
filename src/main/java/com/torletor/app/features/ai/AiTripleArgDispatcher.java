/*
 * Stores one payload and a kind so TruthAIResultsScreen can pass a three-argument composable
 * callback for the top bar; kind fixes the payload's type and the scope type of the first
 * argument.
 */
package com.torletor.app.features.ai;

import app.features.ai.AiSearchUiState;

import functions.Function0;
import functions.Function3;

import layout.ColumnScope;
import layout.ListItemScope;

import runtime.Composer;

// Three-argument composable callback for the top bar; kind selects title or navigation content.
public final class AiTripleArgDispatcher implements Function3 {
    public final int kind;
    public final Object payload;

    public AiTripleArgDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        // Kind 0 casts payload to AiSearchUiState and a to ColumnScope; any other kind casts them
        // to Function0 and ListItemScope. In both branches b is the Composer and c the Integer.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.renderTopBarTitleEntry((AiSearchUiState) payload, (ColumnScope) a, (Composer) b, (Integer) c);
            default:
                return TruthAIResultsScreen.renderTopBarNavigationEntry((Function0) payload, (ListItemScope) a, (Composer) b, (Integer) c);
        }
    }
}
