/*
 * Stores two objects and a variant so that a no-argument invoke can run one of three
 * MediaViewerScreen actions with them.
 */
package app.mediaviewer;

import app.feed.items.TruthStatusState;
import app.ui.basic.ZoomableState;

import gg.z_2;

import navigation.NavHandler;

import v0.Z_2;

public final class ThunkDispatcher implements He.a_2 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public ThunkDispatcher(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // The types of first and second depend on the variant. Variant 0 expects a
        // TruthStatusState and a NavHandler and passes them to statusAction in reverse order.
        // Variant 1 expects a ZoomableState and a Z_2, and any other variant a z_2 and a
        // NavHandler.
        switch (this.variant) {
            case 0:
                TruthStatusState status = (TruthStatusState) this.first;
                return MediaViewerScreen.statusAction((NavHandler) this.second, status);
            case 1:
                return MediaViewerScreen.zoomAction((ZoomableState) this.first, (Z_2) this.second);
            default:
                return MediaViewerScreen.scopeAction((z_2) this.first, (NavHandler) this.second);
        }
    }
}
