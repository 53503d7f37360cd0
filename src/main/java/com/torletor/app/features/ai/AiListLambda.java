/*
 * Defers one of three TruthAIResultsScreen section entry points until invoke supplies a Composer
 * and an Integer. Each instance holds the owner screen, one untyped value, a Modifier and two
 * ints, and kind decides both the entry point and how value is cast.
 */
package com.torletor.app.features.ai;

import functions.Function2;

import runtime.Composer;

import ui.Modifier;

import java.util.List;

// Composable content callback for text or image-list sections; kind selects the section.
public final class AiListLambda implements Function2 {
    public final int kind;
    public final TruthAIResultsScreen owner;
    /**
     * A String for kinds 0 and 1 and a List for any other kind; pairing value with the wrong kind
     * makes the cast in invoke throw ClassCastException.
     */
    public final Object value;
    public final Modifier captured;
    public final int firstInt;
    public final int secondInt;

    public AiListLambda(TruthAIResultsScreen owner, Object value, Modifier captured, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.captured = captured;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Kind 0 renders the screen content, 1 the answer footer, and any other value the images
        // row.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.renderScreenContentEntry(owner, (String) value, captured, firstInt, secondInt, (Composer) a, (Integer) b);
            case 1:
                return TruthAIResultsScreen.invokeAnswerFooterEntry(owner, (String) value, captured, firstInt, secondInt, (Composer) a, (Integer) b);
            default:
                return TruthAIResultsScreen.invokeImagesRowEntry(owner, (List) value, captured, firstInt, secondInt, (Composer) a, (Integer) b);
        }
    }
}
