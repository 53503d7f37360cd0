/*
 * Adapts the four-argument invoke to MediaViewerSingletonsKt.renderComposableEntrySlot by casting
 * each argument. The last argument is passed as a boxed Integer.
 */
package app.mediaviewer;

import v0.m_2;

import x.j_2;

public final class FourArgAdapter implements He.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return MediaViewerSingletonsKt.renderComposableEntrySlot((j_2) obj, (a4.j_2) obj2, (m_2) obj3, (Integer) obj4);
    }
}
