/*
 * A stateless adapter that forwards three arguments, the first cast to I.t_2, to
 * VideoCardComposables.videoCard$lambda$1.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class TripleBinder implements Function3 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return VideoCardComposables.videoCard$lambda$1((I.t_2) p0, (Composer) p1, (Integer) p2);
    }
}
