package com.torletor.app.features.ai;

import functions.Function0;

import state.ValueState;
import state.ValueStateImpl;

// Reads the current value of the captured state when invoked.
public final class AiProviderLambda implements Function0 {
    public final ValueState source;

    public AiProviderLambda(ValueStateImpl source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        // The state is read on each invocation, so callers see its value at call time, not at
        // construction.
        return TruthAIResultsScreen.readFloatStateValue(source);
    }
}
