/*
 * A one-argument callback in two forms, chosen by constructor. Kind 0 passes its flag, a
 * VideoPlayerManager and the argument as an ActiveVideoState to
 * PlaybackListener.applyPlaybackFlag. Kind 1 casts the argument to P0.O_2 and sets values on it
 * derived from the captured p0.k_2.
 */
package app.video.player;

import app.video.state.ActiveVideoState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SliderBinder implements Function1 {
    public final boolean enabled;
    public final Object state;
    public final int kind;

    public SliderBinder(VideoPlayerManager state, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
    }

    public SliderBinder(p0.k_2 state, boolean enabled) {
        this.kind = 1;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                VideoPlayerManager vpm = (VideoPlayerManager) state;
                return VideoPlayerManager.PlaybackListener.applyPlaybackFlag(enabled, vpm, (ActiveVideoState) value);
            }
            default: {
                p0.k_2 sliderState = (p0.k_2) state;
                P0.y_2 layerScope = (P0.y_2) value;
                float dragPos = sliderState.e.j();
                P0.O_2 layer = (P0.O_2) layerScope;
                // the low 32 bits of the packed size hold the height
                layer.y(dragPos - Float.intBitsToFloat((int) (layer.H & 0xffffffffL)));
                // Only when the flag is true and sliderState.b() is false does it compute e.j() /
                // g.j(), pass the result through y.C_2.b.e and clamp it to 0..1, so 1.3 becomes
                // 1.0 and -0.2 becomes 0.0. A NaN passes both checks unchanged.
                if (enabled && !sliderState.b()) {
                    float newTarget = y.C_2.b.e(sliderState.e.j() / sliderState.g.j());
                    if (newTarget < 0.0f) newTarget = 0.0f;
                    if (newTarget > 1.0f) newTarget = 1.0f;
                    layer.j(newTarget);
                    layer.k(newTarget);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
