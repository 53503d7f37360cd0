/*
 * Each invoke call returns the result of MediaViewerSingletonsKt.emptyContentSlot().
 */
package app.mediaviewer;

public final class FactoryThunk implements He.a_2 {
    @Override
    public final Object invoke() {
        return MediaViewerSingletonsKt.emptyContentSlot();
    }
}
