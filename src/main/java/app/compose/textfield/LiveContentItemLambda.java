/*
 * Captures every argument of LiveContentCarouselKt.liveContentCard, so the card can be called
 * again from a Function2 given a Composer. Each invoke passes the stored content, state, booleans,
 * sizing floats, callbacks and modifier unchanged, with v0.b_2.I(1) as the changed value.
 */
package app.compose.textfield;

import com.torletor.core.data.models.LiveContent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveContentItemLambda implements Function2 {
    public final Modifier modifier;
    public final LiveContent content;
    public final LiveContentState state;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final boolean isBuffering;
    public final float widthFraction;
    public final float heightFraction;
    public final Function0 onClick;
    public final Function0 onPlay;

    public LiveContentItemLambda(LiveContent content, LiveContentState state, boolean isSelected, boolean isPlaying, boolean isBuffering, float widthFraction, float heightFraction, Function0 onClick, Function0 onPlay, Modifier modifier, int mask) {
        this.content = content;
        this.state = state;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
        this.onClick = onClick;
        this.onPlay = onPlay;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).intValue();
        // The booleans go out in the order isPlaying, isBuffering, isSelected, not the
        // constructor's order, so reordering either list changes which flag liveContentCard
        // receives in each position. The incoming changed value is unboxed and ignored.
        LiveContentCarouselKt.liveContentCard(this.content, this.state, this.isPlaying, this.isBuffering, this.isSelected, this.widthFraction, this.heightFraction, this.onClick, this.onPlay, this.modifier, composer, v0.b_2.I(1));
        return Unit.INSTANCE;
    }
}
