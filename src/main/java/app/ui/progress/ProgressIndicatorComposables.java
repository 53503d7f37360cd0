package app.ui.progress;

import I0.Modifier;

import Q2.d_2;

import app.ui.prediction.D1_2;

import app.theme2.GrayPalette;
import app.theme2.StatusPalette;

import v0.Composer;
import v0.ComposerImpl;
import v0.RecomposeScopeImpl;
import v0.r_2;

public abstract class ProgressIndicatorComposables {
    public static final float strokeWidth = 2;
    public static final float indicatorSize = 20;

    public static final void CircularProgressIndicator(float value, Modifier modifier, float strokeWidth, float trackStrokeWidth, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1663227814);
        // Bits 1-2 get 4 or 2 only when both are clear in $changed; 0xdb0 is always added, so
        // $changed 0 becomes 0xdb4 or 0xdb2.
        int dirty = (($changed & 6) == 0 ? $changed | (composerImpl.c(value) ? 4 : 2) : $changed) | 0xdb0;
        Modifier modifier3;
        // Since 0xdb0 always supplies 0x490 here, the check is false only when bits 0-1 of dirty
        // equal 2, as with 0xdb2 giving 1170.
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            if (r_2.f()) {
                r_2.i("com.torletor.core.ui.common.components.truthwrapper.TruthCircularProgressIndicator (TruthCircularProgressIndicator.kt:45)");
            }
            if (r_2.f()) {
                r_2.i("com.torletor.core.ui.common.components.truthwrapper.<get-defaultColor> (TruthCircularProgressIndicator.kt:20)");
            }
            long defaultColor = d_2.S(StatusPalette.warning, StatusPalette.error, composerImpl);
            if (r_2.f()) {
                r_2.h();
            }
            if (r_2.f()) {
                r_2.i("com.torletor.core.ui.common.components.truthwrapper.<get-defaultBackgroundColor> (TruthCircularProgressIndicator.kt:21)");
            }
            long defaultBackgroundColor = d_2.S(GrayPalette.light, GrayPalette.dark, composerImpl);
            if (r_2.f()) {
                r_2.h();
            }
            I0.q_2 companion = I0.q_2.a;
            // From here trackStrokeWidth holds indicatorSize, 20, and strokeWidth holds 2; the
            // lambda stored at the end receives these values.
            trackStrokeWidth = indicatorSize;
            Modifier modifier4 = androidx.compose.foundation.layout.d_2.q(companion, trackStrokeWidth);
            strokeWidth = ProgressIndicatorComposables.strokeWidth;
            // For dirty 0xdb4 the mask is 0x4 | 0x30000 | 0xc00 = 0x30c04.
            D1_2.a(value, modifier4, defaultColor, strokeWidth, defaultBackgroundColor, 1, composerImpl, dirty & 0xe | 0x30000 | dirty << 3 & 0x1c00, 0);
            if (r_2.f()) {
                r_2.h();
            }
            modifier3 = companion;
        } else {
            composerImpl.U();
            modifier3 = modifier;
        }
        RecomposeScopeImpl scope = composerImpl.t();
        if (scope != null) {
            scope.d = new CircularProgressLambda(value, strokeWidth, trackStrokeWidth, $changed, modifier3);
        }
    }
}
