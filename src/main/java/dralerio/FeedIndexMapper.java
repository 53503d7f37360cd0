/*
 * Renders one of three DraleRioComposableSingletons entries from a composer and integer flags,
 * picked by the kind fixed at construction.
 */
package dralerio;

import He.n_2;
import v0.m_2;

public final class FeedIndexMapper implements n_2 {

    // Selects which composable invoke() renders
    public final int kind;

    public FeedIndexMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        m_2 composer = (m_2) composerObj;
        int flags = ((Integer) flagsObj).intValue();

        // Kind 0 gives invokeList and kind 1 gives invokeEmptyState. Every other value, for
        // example 2 or -1, gives invokeMessage.
        switch (kind) {
            case 0:
                return DraleRioComposableSingletons.invokeList(composer, flags);
            case 1:
                return DraleRioComposableSingletons.invokeEmptyState(composer, flags);
            default:
                return DraleRioComposableSingletons.invokeMessage(composer, flags);
        }
    }
}
