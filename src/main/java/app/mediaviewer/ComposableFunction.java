/*
 * Captures an He.a_2, a MediaViewerViewModel and a state object so that invoke, given a composer
 * and an Integer, calls MediaViewerScreen.screenContent with all five values.
 */
package app.mediaviewer;

import v0.Z0_2;
import v0.Z_2;
import v0.m_2;

public final class ComposableFunction implements He.n_2 {
    public final He.a_2 provider;
    public final MediaViewerViewModel viewModel;
    public final Z0_2 state;

    /**
     * The Z_2 argument is stored in a field declared as Z0_2, so the call compiles only while Z_2
     * is assignable to Z0_2.
     */
    public ComposableFunction(He.a_2 messageRenderers, MediaViewerViewModel state, Z_2 callbacks) {
        this.provider = messageRenderers;
        this.viewModel = state;
        this.state = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        return MediaViewerScreen.screenContent(this.provider, this.viewModel, this.state, composer, intValue);
    }
}
