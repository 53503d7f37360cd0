/*
 * A stateless five-argument function that forwards a BoxScope, PaddingValues, a Float, a
 * ComposerImpl and an Integer to showProfileBody and returns its result.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function5;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposerImpl;

public final class TimelineFunction5 implements Function5<Object, Object, Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        // p3 is cast to the concrete ComposerImpl class rather than the Composer interface, so a
        // Composer of any other implementation fails the cast.
        return GroupProfileComposables.showProfileBody((BoxScope) p0, (PaddingValues) p1, (Float) p2, (ComposerImpl) p3, (Integer) p4);
    }
}
