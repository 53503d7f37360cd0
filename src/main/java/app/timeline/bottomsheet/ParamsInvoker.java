/*
 * Four-argument content adapter that binds an AuthRepository. It forwards a ColumnScope, a
 * NavBackStackEntry, a Composer and an Integer to the video quality, settings or speeds route
 * helper, chosen by kind.
 */
package app.timeline.bottomsheet;

import functions.Function4;

import navigation.AuthRepository;
import navigation.NavBackStackEntry;

import layout.ColumnScope;

import runtime.Composer;

public final class ParamsInvoker implements Function4 {
    public final int kind;
    public final AuthRepository owner;

    public ParamsInvoker(AuthRepository authRepository, int i) {
        this.kind = i;
        this.owner = authRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        AuthRepository authRepository = this.owner;
        switch (i) {
            case 0:
                // The fourth argument is unboxed with intValue, so a null there throws
                // NullPointerException. Kinds other than 0 and 1, negatives included, all go to
                // the speeds route.
                return VideoQualityBottomSheetKt.videoQualityBottomSheetRoute$lambda$1(authRepository, (ColumnScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return VideoSettingsBottomSheetKt.videoSettingsBottomSheetRoute$lambda$1(authRepository, (ColumnScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return VideoSpeedsBottomSheetKt.videoSpeedsBottomSheetRoute$lambda$1(authRepository, (ColumnScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
