package buttons;

import app.ui.prediction.c0_2;

/* compiled from: ButtonStyle.kt */
public abstract class ButtonStyle {
    /**
     * Each subclass supplies its own colors. Border and elevation have shared defaults here.
     */
    public abstract app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i);

    /**
     * Static and opens no group, unlike getBorder. All five elevation values are 0.
     */
    public static c0_2 getElevation(v0.m_2 composer) {
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.ButtonStyle.<get-elevation> (ButtonStyle.kt:41)");
        }
        float noElevation = 0;
        c0_2 elevation = app.ui.prediction.L_2.b(noElevation, noElevation, noElevation, noElevation, noElevation, composer, 28086, 0);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        return elevation;
    }

    /**
     * By default there is no border, so this returns null. It still opens and closes a group so
     * callers see the same structure as in overrides.
     */
    public A.J_2 getBorder(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        composerImpl.a0(1341836052);
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.ButtonStyle.<get-border> (ButtonStyle.kt:51)");
        }
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return null;
    }
}
