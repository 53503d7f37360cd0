/*
 * Casts its four arguments to j_2, a4.j_2, the composer type and an int, and returns
 * DraleRioComposableSingletons.invokeRoute for them.
 */
package dralerio;

import He.p_2;
import v0.m_2;
import x.j_2;

public final class FeedQuadMapper implements p_2 {
    @Override
    public final Object invoke(Object animatedVisibilityScopeObj,
                               Object backStackEntryObj,
                               Object composerObj,
                               Object flagsObj) {
        j_2 scope = (j_2) animatedVisibilityScopeObj;
        // a4.j_2 is a different class from the imported x.j_2, so it is written fully qualified.
        a4.j_2 backStackEntry = (a4.j_2) backStackEntryObj;
        m_2 composer = (m_2) composerObj;

        return DraleRioComposableSingletons.invokeRoute(scope, backStackEntry, composer, ((Integer) flagsObj).intValue());
    }
}
