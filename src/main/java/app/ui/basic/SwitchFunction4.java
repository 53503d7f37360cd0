/*
 * Stateless four-argument composable callback; kind 0 renders a requirement row from a Boolean
 * value and any other kind an animated picker item from a String, both with the same j_2 scope,
 * composer and changed value.
 */
package app.ui.basic;

import He.p_2;
import v0.m_2;
import x.j_2;

public final class SwitchFunction4 implements p_2 {
    // Selects the call made by invoke
    public final int kind;

    public SwitchFunction4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return ComposableSingletonsRequirementRowKt.requirementRowContent((j_2) scope, (Boolean) value, (m_2) composer, (Integer) changed);
            default:
                return TruthItemPickerSingletons.animatedContentItem((j_2) scope, (String) value, (m_2) composer, (Integer) changed);
        }
    }
}
