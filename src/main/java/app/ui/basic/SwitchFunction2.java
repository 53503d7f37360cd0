/*
 * Stateless two-argument callback whose kind picks among ten targets: a ZoomableState saver, eight
 * composable singletons called with a composer and changed value, and a fling handler. Each case
 * casts first and second to the types its target needs, so callers must pass arguments matching
 * the kind they built, or the cast throws ClassCastException.
 */
package app.ui.basic;

import E0.o_2;
import He.n_2;
import O0.c_2;
import v0.m_2;

public final class SwitchFunction2 implements n_2 {
    // Selects the call made by invoke
    public final int kind;

    public SwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                o_2 saverScope = (o_2)first;
                ZoomableState zoomableState = (ZoomableState)second;
                // first is cast to an o_2 scope and second to the ZoomableState being saved.
                return ZoomableState.Companion.ZoomableStateSaver.saveZoomableState(saverScope, zoomableState);
            case 1:
                // The composer and changed locals declared here are shared by cases 1 to 8; later
                // cases only reassign them because unbraced switch cases share one scope.
                m_2 composer = (m_2)first;
                // Unboxing throws NullPointerException if second is null.
                int changed = (Integer)second;
                return ComposableSingletonsLeftAlignedTopAppBarKt.actionContent(composer, changed);
            case 2:
                composer = (m_2)first;
                changed = (Integer)second;
                return ComposableSingletonsLeftAlignedTopAppBarKt.navigationIconContent(composer, changed);
            case 3:
                composer = (m_2)first;
                changed = (Integer)second;
                return TruthItemPickerSingletons.daysPickerComposable(composer, changed);
            case 4:
                composer = (m_2)first;
                changed = (Integer)second;
                return TruthItemPickerSingletons.daysPickerNoLabelComposable(composer, changed);
            case 5:
                composer = (m_2)first;
                changed = (Integer)second;
                return TruthPillSingletons.pillPreviewLabel(composer, changed);
            case 6:
                composer = (m_2)first;
                changed = (Integer)second;
                return TruthPillSingletons.pillPreviewBadge(composer, changed);
            case 7:
                composer = (m_2)first;
                changed = (Integer)second;
                return TruthPillSingletons.newTruthsPillPreview(composer, changed);
            case 8:
                composer = (m_2)first;
                changed = (Integer)second;
                return TruthPillSingletons.pillPreviewOutlined(composer, changed);
        }
        // Reached for kind 9 and any other kind outside 0 to 8; first must be a Float and second a
        // c_2.
        Float value = (Float)first;
        c_2 velocity = (c_2)second;
        return ZoomableState.Companion.onFlingNoOp(value, velocity);
    }
}
