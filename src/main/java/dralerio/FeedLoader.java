/*
 * Captures a DraleRioState, an enabled flag and five further values at construction. On each
 * invoke it passes them, with the composer and flags, to DraleRioScreen.bannedScaffoldBridge. The
 * fields are final, so every invoke uses the same captured values.
 */
package dralerio;

import He.a_2;
import He.k_2;
import He.n_2;
import I.p0_2;
import K.E_2;
import v0.m_2;

public final class FeedLoader implements n_2 {

    public final DraleRioState store;
    public final boolean enabled;
    public final k_2 fetcher;
    public final p0_2 formatter;
    public final E_2 source;
    public final k_2 fallback;
    public final a_2 resolver;

    public FeedLoader(DraleRioState state,
                      boolean enabled,
                      k_2 fetcher,
                      p0_2 paddingValues,
                      E_2 listState,
                      k_2 loadStates,
                      a_2 emptyState) {
        // Parameter and field names differ: paddingValues is stored as formatter, listState as
        // source, loadStates as fallback and emptyState as resolver. Match them by position when
        // wiring.
        this.store = state;
        this.enabled = enabled;
        this.fetcher = fetcher;
        this.formatter = paddingValues;
        this.source = listState;
        this.fallback = loadStates;
        this.resolver = emptyState;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        m_2 composer = (m_2) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        // The bridge gets fetcher before enabled, which is the reverse of the constructor order,
        // and formatter comes last before the composer.
        return DraleRioScreen.bannedScaffoldBridge(
                this.store,
                this.fetcher,
                this.enabled,
                this.source,
                this.fallback,
                this.resolver,
                this.formatter,
                composer,
                flags
        );
    }
}
