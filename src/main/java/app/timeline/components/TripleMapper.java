/*
 * Keeps a gd.a_2 and handles a three-argument invoke. For kind 0 it passes three Strings to
 * TruthStatusKt.openGroupCategory$lambda$1. For kind 1 it calls PremiumGetStartedScreen.TopBar,
 * and for any other value TopBarActions, both with arg0 as I.x0_2, arg1 as v0.m_2 and arg2
 * unboxed.
 */
package app.timeline.components;

import app.premium.getstarted.PremiumGetStartedScreen;

public final class TripleMapper implements He.o_2 {
    public final int kind;
    public final gd.a_2 owner;

    public TripleMapper(gd.a_2 navHandler, int kind) {
        this.kind = kind;
        this.owner = navHandler;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return TruthStatusKt.openGroupCategory$lambda$1(this.owner, (String) arg0, (String) arg1, (String) arg2);
            case 1:
                return PremiumGetStartedScreen.TopBar(this.owner, (I.x0_2) arg0, (v0.m_2) arg1, ((Integer) arg2).intValue());
            default:
                return PremiumGetStartedScreen.TopBarActions(this.owner, (I.x0_2) arg0, (v0.m_2) arg1, ((Integer) arg2).intValue());
        }
    }
}
