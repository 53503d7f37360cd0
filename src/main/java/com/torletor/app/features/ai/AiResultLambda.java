/*
 * Binds an AIResultImage and a NavHandler into a Function0 that runs one of two
 * TruthAIResultsScreen image actions. The two constructors take the same types in opposite order,
 * and that order alone sets kind.
 */
package com.torletor.app.features.ai;

import functions.Function0;

import com.torletor.core.data.models.ai.AIResultImage;

import navigation.NavHandler;

// No-argument image callback; the constructor's argument order selects the action.
public final class AiResultLambda implements Function0 {
    public final int kind;
    public final AIResultImage image;
    public final NavHandler owner;

    /**
     * Image first gives kind 0, the image search entry.
     */
    public AiResultLambda(AIResultImage image, NavHandler owner) {
        this.kind = 0;
        this.image = image;
        this.owner = owner;
    }

    /**
     * NavHandler first gives kind 1, the open image entry.
     */
    public AiResultLambda(NavHandler owner, AIResultImage image) {
        this.kind = 1;
        this.owner = owner;
        this.image = image;
    }

    @Override
    public Object invoke() {
        // Both entries receive the image and then the handler, whatever order the constructor
        // used.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.openImageSearchEntry(image, owner);
            default:
                return TruthAIResultsScreen.invokeOpenImage(image, owner);
        }
    }
}
