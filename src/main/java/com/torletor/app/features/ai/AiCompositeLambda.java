/*
 * Packs the arguments of one of three TruthAIResultsScreen entry points so they can be handed on
 * as a two-argument callback and run later with a Composer and an Integer. Which constructor runs
 * fixes kind at 0, 1 or 2. invoke then switches on kind, casts the stored fields back to the types
 * that constructor accepted, and forwards them together with its own two arguments.
 */
package com.torletor.app.features.ai;

import functions.Function2;

import runtime.Composer;

import ui.Modifier;

import com.torletor.core.data.models.ai.AIResultImage;
import com.torletor.core.data.models.ai.AISearchResult;

import navigation.NavHandler;

// Composable content callback for a header, a search result or an image item, chosen by constructor.
public final class AiCompositeLambda implements Function2 {
    public final int kind;
    public final TruthAIResultsScreen owner;
    /**
     * Holds a String for kind 0, a Function2 for kind 1 and an AIResultImage for kind 2, so the
     * cast in invoke is correct only for the kind that stored it.
     */
    public final Object textValue;
    /**
     * Holds a NavHandler for kinds 0 and 2 and an AISearchResult for kind 1.
     */
    public final Object resultValue;
    public final Modifier captured;
    /**
     * firstInt and secondInt are passed through unchanged to every entry point, always after
     * captured.
     */
    public final int firstInt;
    public final int secondInt;

    public AiCompositeLambda(TruthAIResultsScreen owner, NavHandler resultValue, String textValue, Modifier captured, int firstInt, int secondInt) {
        this.kind = 0;
        this.owner = owner;
        this.textValue = textValue;
        this.resultValue = resultValue;
        this.captured = captured;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Here the Function2 is stored in textValue, not resultValue; the overloads differ by
     * parameter types, which is how each call site picks its kind.
     */
    public AiCompositeLambda(TruthAIResultsScreen owner, AISearchResult resultValue, Modifier captured, Function2 textValue, int firstInt, int secondInt) {
        this.kind = 1;
        this.owner = owner;
        this.resultValue = resultValue;
        this.captured = captured;
        this.textValue = textValue;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The image goes into textValue and the NavHandler into resultValue, the reverse of what the
     * field names suggest.
     */
    public AiCompositeLambda(TruthAIResultsScreen owner, AIResultImage textValue, NavHandler resultValue, Modifier captured, int firstInt, int secondInt) {
        this.kind = 2;
        this.owner = owner;
        this.resultValue = resultValue;
        this.textValue = textValue;
        this.captured = captured;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // A value other than 0 or 1 falls to the image branch; since only the constructors set
        // kind, that means kind 2. An a that is not a Composer or a b that is not an Integer makes
        // the casts throw ClassCastException.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.invokeResultHeaderEntry(owner, (NavHandler) resultValue, (String) textValue, captured, firstInt, secondInt, (Composer) a, (Integer) b);
            case 1:
                return TruthAIResultsScreen.invokeSearchResultContentEntry(owner, (AISearchResult) resultValue, captured, (Function2) textValue, firstInt, secondInt, (Composer) a, (Integer) b);
            default:
                return TruthAIResultsScreen.drawImageItemEntry(owner, (AIResultImage) textValue, (NavHandler) resultValue, captured, firstInt, secondInt, (Composer) a, (Integer) b);
        }
    }
}
