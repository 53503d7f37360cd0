/*
 * Adapts renderButton to a two-argument function by casting its arguments to Composer and Integer.
 */
package app.group.create;

import functions.Function2;

import runtime.Composer;

public final class GroupPairFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return CreateGroupScreenComposables.renderButton((Composer) obj, (Integer) obj2);
    }
}
