/*
 * Dispatches a two-argument invoke, taking a composer and an Integer, to one of five
 * MediaViewerSingletonsKt render calls chosen by the variant given at construction.
 */
package app.mediaviewer;

import v0.m_2;

public final class IntDispatchFunction implements He.n_2 {
    // Selects which composable body invoke() runs.
    public final int variant;

    public IntDispatchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        m_2 composer = (m_2) obj;
        Integer integer = (Integer) obj2;
        // Both arguments are cast before the switch and passed on unchanged, with the Integer
        // still boxed. Variants 0 to 3 are explicit, and 4 or any other value reaches
        // renderStatusActionsSlot.
        switch (i) {
            case 0:
                return MediaViewerSingletonsKt.renderPlaceholderSlot(composer, integer);
            case 1:
                return MediaViewerSingletonsKt.renderIconImageSlot(composer, integer);
            case 2:
                return MediaViewerSingletonsKt.renderAttachmentImageSlot(composer, integer);
            case 3:
                return MediaViewerSingletonsKt.renderIconButtonSlot(composer, integer);
            default:
                return MediaViewerSingletonsKt.renderStatusActionsSlot(composer, integer);
        }
    }
}
