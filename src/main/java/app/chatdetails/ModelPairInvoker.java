/*
 * Adapts a two-argument function call into ChatDetailsComposableSingletons.iconAnimated by casting
 * the composer and unboxing the changed Integer.
 */
package app.chatdetails;

import He.Function2;

import v0.Composer;

public final class ModelPairInvoker implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ChatDetailsComposableSingletons.iconAnimated((Composer) composer, (Integer) changed);
    }
}
