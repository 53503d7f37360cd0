/*
 * Forwards a three-argument invoke to MediaViewerSingletonsKt.renderSheetContentSlot after casting
 * the arguments to y_2, m_2 and Integer.
 */
package app.mediaviewer;

import I.y_2;

import v0.m_2;

public final class ThreeArgAdapter implements He.o_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return MediaViewerSingletonsKt.renderSheetContentSlot((y_2) obj, (m_2) obj2, (Integer) obj3);
    }
}
