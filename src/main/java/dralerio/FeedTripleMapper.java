/*
 * Casts a y_2, a composer and integer flags out of its untyped arguments and passes them in that
 * order to DraleRioComposableSingletons.invokeTopAppBar, returning its result.
 */
package dralerio;

import He.o_2;
import I.y_2;
import v0.m_2;

public final class FeedTripleMapper implements o_2 {
    @Override
    public final Object invoke(Object columnScopeObj, Object composerObj, Object flagsObj) {
        y_2 columnScope = (y_2) columnScopeObj;
        m_2 composer = (m_2) composerObj;

        int flags = ((Integer) flagsObj).intValue();

        return DraleRioComposableSingletons.invokeTopAppBar(
                columnScope,
                composer,
                flags
        );
    }
}
