/*
 * Composes either the checked or the unchecked content of a toggle button from a captured text and
 * icon. The int stored in $onClick picks the variant: 0 gives ToggleCheckedContent, and any other
 * value gives ToggleUncheckedContent. Each branch derives two flags from the changed mask and
 * passes them to composerImpl.R. When R returns false, the branch calls composerImpl.U and
 * composes nothing.
 */
package buttons;

public final class ToggleButtonLayout implements He.n_2 {
    public final androidx.compose.ui.graphics.vector.e_2 $icon;
    public final int $onClick;
    public final String $text;

    public ToggleButtonLayout(String text, androidx.compose.ui.graphics.vector.e_2 icon, int kind) {
        // The kind argument is stored in $onClick, which is the field the switch in invoke reads.
        this.$onClick = kind;
        this.$text = text;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$onClick;
        v0.m_2 composer = (v0.m_2) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // shouldCompose depends on the low two bits of changed and is false only when
                    // they equal 2. For example, changed 2 or 6 gives false, while 0, 1 or 3 gives
                    // true; forceFlag keeps just bit 0.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    // Compose the content unless the composer allows skipping this group
                    if (composerImpl.R(forceFlag, shouldCompose)) {
                        // The label string goes to v0.r_2.i only when v0.r_2.f() returns true. The
                        // v0.r_2.h call after the content has the same guard, so the two calls
                        // stay paired.
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.TruthToggleButtonLayout.<anonymous>.<anonymous> (TruthButton.kt:553)");
                        }
                        ButtonsKt.ToggleCheckedContent(this.$text, this.$icon, composerImpl);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return te.v_2.a;
                }
            default:
                {
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    // Same check as kind 0: only the label string and the content function differ,
                    // with ToggleUncheckedContent composed here.
                    if (composerImpl.R(forceFlag, shouldCompose)) {
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.TruthToggleButtonLayout.<anonymous>.<anonymous> (TruthButton.kt:554)");
                        }
                        ButtonsKt.ToggleUncheckedContent(this.$text, this.$icon, composerImpl);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return te.v_2.a;
                }
        }
    }
}
