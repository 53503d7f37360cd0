package app.theme2;

import P0.N_2;
import P0.s_2;

import v0.q_2;
import v0.r_2;

public abstract class ComponentColors {
    public static final int stable;
    public static final long defaultColor;
    public static final long darkColor;
    public static final long alertColor;

    static {
        stable = 0;
        defaultColor = s_2.b;
        darkColor = N_2.d(4278324502L);
        // Both results are discarded and not reachable through this class.
        s_2.b(s_2.d, 0.4F);
        N_2.d(4278374290L);
        alertColor = N_2.d(4292544006L);
    }

    public static final long getComponentTransparencyDark() {
        // The r_2.i and r_2.h calls are each guarded by r_2.f() and bracket the lookup; keep them
        // paired.
        if (r_2.f()) {
            r_2.i("com.torletor.designsystem.TruthColors.Components.<get-componentTransparencyDark> (TruthColors.kt:128)");
        }
        // Takes no composer, so the result is the same in every theme.
        long color = s_2.b(GrayPalette.gray100, 0.95f);
        if (r_2.f()) {
            r_2.h();
        }
        return color;
    }

    public static final long getDivider(v0.m_2 composer) {
        if (r_2.f()) {
            r_2.i("com.torletor.designsystem.TruthColors.Components.<get-divider> (TruthColors.kt:131)");
        }
        // Q2.d_2.S chooses between the two colors using the composer; swapping the arguments swaps
        // the choice.
        long color = Q2.d_2.S(GrayPalette.gray600, GrayPalette.gray100, composer);
        if (r_2.f()) {
            r_2.h();
        }
        return color;
    }

    public static final long getReplyLineColor(q_2 composer) {
        if (r_2.f()) {
            r_2.i("com.torletor.designsystem.TruthColors.Components.<get-replyLineColor> (TruthColors.kt:138)");
        }
        long color = Q2.d_2.S(GrayPalette.gray400, GrayPalette.gray200, composer);
        if (r_2.f()) {
            r_2.h();
        }
        return color;
    }

    public static final long getToolBarBkg(q_2 composer) {
        if (r_2.f()) {
            r_2.i("com.torletor.designsystem.TruthColors.Components.<get-toolBarBkg> (TruthColors.kt:130)");
        }
        long color = Q2.d_2.S(s_2.d, GrayPalette.gray50, composer);
        if (r_2.f()) {
            r_2.h();
        }
        return color;
    }

    public static final long getDefaultColor() {
        return defaultColor;
    }
}
