/*
 * Defers a call to one of two TruthAIResultsScreen button entry points until a Composer and an
 * Integer arrive through invoke. Both buttons use the same captured text, Context, Modifier, flag
 * and two ints, so one class serves both and only kind tells them apart.
 */
package com.torletor.app.features.ai;

import functions.Function2;

import runtime.Composer;

import ui.Modifier;

import android.content.Context;

// Composable content callback for the copy and share buttons; kind selects the button.
public final class AiContextLambda implements Function2 {
    public final int kind;
    public final TruthAIResultsScreen owner;
    public final String text;
    public final Context context;
    public final Modifier captured;
    public final boolean flag;
    public final int firstInt;
    public final int secondInt;

    /**
     * kind is taken last and stored as given, with no range check.
     */
    public AiContextLambda(TruthAIResultsScreen owner, String text, Context context, Modifier captured, boolean flag, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.context = context;
        this.captured = captured;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Kind 0 runs the copy button entry; every other value, not only 1, runs the share button
        // entry.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.renderCopyButtonEntry(owner, text, context, captured, flag, firstInt, secondInt, (Composer) a, (Integer) b);
            default:
                return TruthAIResultsScreen.invokeShareButtonEntry(owner, text, context, captured, flag, firstInt, secondInt, (Composer) a, (Integer) b);
        }
    }
}
