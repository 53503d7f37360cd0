/*
 * Stores one float and, when invoked, passes it to AppButtonKt.DefaultButtonLoadingContent or to
 * UserInfoBlockBuilder.composeSpacer, depending on which constructor set variant.
 */
package buttons;

import app.chat.userinfo.UserInfoBlockBuilder;

public final class PaddingLambda implements He.n_2 {
    public final int variant;
    public final float width;

    /**
     * The int argument is ignored; this constructor always sets variant 0.
     */
    public PaddingLambda(float f, int i) {
        this.variant = 0;
        this.width = f;
    }

    public PaddingLambda(float f) {
        this.variant = 1;
        this.width = f;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        float f = this.width;
        int i = this.variant;
        v0.m_2 composer = (v0.m_2) composerArg;
        switch (i) {
            case 0:
                // This branch ignores the incoming bits and passes v0.b_2.I(1), while the other
                // branch forwards intValue as it was received.
                AppButtonKt.DefaultButtonLoadingContent(f, composer, v0.b_2.I(1));
                return te.v_2.a;
            default:
                return UserInfoBlockBuilder.composeSpacer(f, composer, intValue);
        }
    }
}
