/*
 * Three-argument composable callback holding two captured values whose types depend on kind;
 * invoke passes them ahead of the scope, composer and changed value to one of six layout entries.
 * The scope is cast to y_2 for kinds 0 to 3, to x_2 for kind 4 and to u_2 for any other kind, so
 * the caller's scope type must match.
 */
package app.ui.basic;

import He.a_2;
import He.k_2;
import He.n_2;
import He.o_2;
import I.u_2;
import I.y_2;
import K.E_2;
import androidx.compose.ui.graphics.vector.e_2;
import app.ui.prediction.n1_2;
import q1.S_2;
import x.x_2;
import v0.m_2;

public final class SwitchFunction3 implements o_2 {
    // Selects the call made by invoke
    public final int kind;
    /**
     * A String for kinds 0 and 1, an e_2 for kind 2, an n1_2 for kind 3, an E_2 for kind 4 and a
     * ZoomableState otherwise.
     */
    public final Object first;
    /**
     * Follows first's kind: an S_2, a_2, EmptyStateIconTheme, o_2, k_2 or n_2, in the same order
     * of kinds.
     */
    public final Object second;

    public SwitchFunction3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return EmptyStateLayoutKt.emptyStateWithTypographyEntry((String)this.first, (S_2)this.second, (y_2)scope, (m_2)composer, (Integer)changed);
            case 1:
                return EmptyStateLayoutKt.textWithButtonEntry((String)this.first, (a_2)this.second, (y_2)scope, (m_2)composer, (Integer)changed);
            case 2:
                return EmptyStateLayoutKt.iconEmptyStateEntry((e_2)this.first, (EmptyStateIconTheme)this.second, (y_2)scope, (m_2)composer, (Integer)changed);
            case 3:
                return ModalBottomSheetKt.ModalBottomSheetLayout((n1_2)this.first, (o_2)this.second, (y_2)scope, (m_2)composer, (Integer)changed);
            case 4:
                return TruthDropdownMenuKt.animatedVisibilityContent((E_2)this.first, (k_2)this.second, (x_2)scope, (m_2)composer, (Integer)changed);
            default:
                return ZoomableKt.ZoomableBoxWithConstraints((ZoomableState)this.first, (n_2)this.second, (u_2)scope, (m_2)composer, (Integer)changed);
        }
    }
}
