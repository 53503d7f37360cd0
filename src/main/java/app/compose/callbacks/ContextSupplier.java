/*
 * Turns one of two media picking actions into a no-argument lambda. It captures the context, build
 * info, launcher and scope, so the click site passes nothing, and invoke returns whatever the
 * chosen action returns.
 */
package app.compose.callbacks;

import He.Function0;

import android.content.Context;

import config.AppBuildInfo;
import v0.Z_2;

/**
 * No-argument action that starts picking an image (kind 0) or a video.
 */
public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Context context;
    public final AppBuildInfo factory;
    public final f.i_2 launcher;
    public final Z_2 scope;

    public ContextSupplier(Context context, AppBuildInfo factory, f.i_2 launcher, Z_2 scope, int kind) {
        this.kind = kind;
        this.context = context;
        this.factory = factory;
        this.launcher = launcher;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Kind 0 picks an image, and any other kind, not just 1, picks a video.
        switch (kind) {
            case 0: return SelectCaptureMediaTypeBottomSheetKt.pickImageAction(context, factory, launcher, scope);
            default: return SelectCaptureMediaTypeBottomSheetKt.pickVideoAction(context, factory, launcher, scope);
        }
    }
}
