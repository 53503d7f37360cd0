/*
 * Adapts an o_2 content value into a two-argument composable for one slot of LeftAlignedTopAppBar,
 * chosen by kind: navigation icon, navigation icon or null, title, title row or actions. Every
 * case reads the composer and changed value in the same way and differs only in the method called
 * with inner.
 */
package app.ui.basic;

import He.n_2;
import He.o_2;
import com.torletor.app.common.components.component.basic.LeftAlignedTopAppBar;
import v0.m_2;

public final class SwitchFunction2Basic implements n_2 {
    // Selects the call made by invoke
    public final int kind;
    public final o_2 inner;

    public SwitchFunction2Basic(o_2 inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2)first;
                // Unboxing changed throws NullPointerException if second is null; every case does
                // the same.
                int changed = (Integer)second;
                return LeftAlignedTopAppBar.navigationIconOrNull(this.inner, composer, changed);
            }
            case 1: {
                m_2 composer = (m_2)first;
                int changed = (Integer)second;
                return LeftAlignedTopAppBar.title(this.inner, composer, changed);
            }
            case 2: {
                m_2 composer = (m_2)first;
                int changed = (Integer)second;
                return LeftAlignedTopAppBar.navigationIcon(this.inner, composer, changed);
            }
            case 3: {
                m_2 composer = (m_2)first;
                int changed = (Integer)second;
                return LeftAlignedTopAppBar.titleRow(this.inner, composer, changed);
            }
        }
        m_2 composer = (m_2)first;
        int changed = (Integer)second;
        // Kind 4 and any value outside 0 to 3 land on actions.
        return LeftAlignedTopAppBar.actions(this.inner, composer, changed);
    }
}
