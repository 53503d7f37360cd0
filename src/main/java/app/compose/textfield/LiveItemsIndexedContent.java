/*
 * Supplies the per-index body of a lazy list of LiveContent cards: from the item scope, index,
 * Composer and changed bits it builds one card for items[index]. It reads the current content and
 * the playback state from two holders and looks up a per-channel ratio in a map holder. From these
 * it derives the selection, buffering and overlay flags for the card. Play and stop callbacks are
 * kept through composerImpl O and l0 and rebuilt when the checks in front of them report true.
 */
package app.compose.textfield;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.torletor.core.data.models.LiveContent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LiveItemsIndexedContent implements Function4 {
    public final List items;
    public final LiveContentState state;
    public final float aspectRatio;
    public final v0.Z0_2 aspectRatios;
    public final Function1 onPlay;
    public final Function1 onStop;
    public final v0.Z_2 currentContent;
    public final v0.Z_2 playbackState;

    public LiveItemsIndexedContent(List items, LiveContentState state, float aspectRatio, Function1 onPlay, Function1 onStop, v0.Z_2 currentContent, v0.Z_2 playbackState, v0.Z0_2 aspectRatios) {
        this.items = items;
        this.state = state;
        this.aspectRatio = aspectRatio;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.currentContent = currentContent;
        this.playbackState = playbackState;
        this.aspectRatios = aspectRatios;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LazyItemScope scope = (LazyItemScope)scopeObj;
        int index = ((Number)indexObj).intValue();
        Composer composer = (Composer)composerObj;
        int changed = ((Number)changedObj).intValue();
        int dirty;
        // Bits under mask 6 carry the scope's status; when both are clear, composerImpl.f(scope)
        // chooses 4 or 2, so changed 0 with f returning false gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl)composer).f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Likewise, bits under mask 48 carry the index; when both are clear, d(index) adds 32 or
        // 16.
        if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl)composer).d(index) ? 32 : 16;
        }

        // Mask 147 covers bits 0, 1, 4 and 7, so shouldRun is false only when the masked value is
        // exactly 146. For example, dirty 146 gives false, while 18 or 147 gives true; this
        // boolean and bit 0 go to R.
        boolean shouldRun = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (v0.r_2.f()) {
                v0.r_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }

            LiveContent content = (LiveContent)this.items.get(index);
            composerImpl.a0(2103013327);
            LiveContent current = (LiveContent)this.currentContent.getValue();
            // A null value in currentContent makes every item non-current; otherwise items match
            // on channelId compared with ==.
            boolean isCurrent = current != null && current.channelId == content.channelId;
            LiveContentState state = this.state;
            boolean selected = state.isSelected(content);
            v0.Z_2 playback = this.playbackState;
            boolean isError = isCurrent && (PlaybackState)playback.getValue() == PlaybackState.Error;
            boolean buffering = isCurrent
                    && ((PlaybackState)playback.getValue() == PlaybackState.Buffering)
                    && !selected;
            // Worked cases: a current, unselected item whose playback is Playing gets state; with
            // Buffering, buffering becomes true and the value is null; with Error, it is null and
            // buffering stays false. Any non-current or selected item gets null.
            LiveContentState activeState = !isCurrent || isError || selected || buffering ? null : state;
            // True for the current item unless it is selected, whatever the playback state.
            boolean showOverlay = isCurrent && !selected;
            // Looked up by channelId; a missing key or a null value falls back to the default
            // below.
            Float storedRatio = (Float)((Map)this.aspectRatios.getValue()).get(content.channelId);
            // 16:9 when no ratio is known for this item
            float ratio = storedRatio != null ? storedRatio.floatValue() : 1.7777778F;

            Function1 onPlay = this.onPlay;
            // The non-short-circuit | runs both composer checks even when the first already
            // reports true.
            boolean playChanged = composerImpl.f(onPlay) | composerImpl.h(content);
            Object playCallback = composerImpl.O();
            v0.T_2 empty = v0.l.a;
            // A new kind 0 ContentCallback binding onPlay to this content replaces the value read
            // from O() when a check reports true or that value is v0.l.a, and it is handed to l0.
            if (playChanged || playCallback == empty) {
                playCallback = new ContentCallback(onPlay, content, 0);
                composerImpl.l0(playCallback);
            }
            Function0 onClick = (Function0)playCallback;

            Function1 onStop = this.onStop;
            boolean stopChanged = composerImpl.f(onStop) | composerImpl.h(content);
            Object stopCallback = composerImpl.O();
            // Same rule for stop, building a kind 1 ContentCallback around onStop.
            if (stopChanged || stopCallback == empty) {
                stopCallback = new ContentCallback(onStop, content, 1);
                composerImpl.l0(stopCallback);
            }
            Function0 onStopClick = (Function0)stopCallback;

            // Passed by position: the per-item ratio comes before the shared aspectRatio field,
            // the modifier is null and the final changed argument is 0.
            LiveContentCarouselKt.liveContentCard(
                    content,
                    activeState,
                    selected,
                    buffering,
                    showOverlay,
                    ratio,
                    this.aspectRatio,
                    onClick,
                    onStopClick,
                    null,
                    composerImpl,
                    0
            );

            composerImpl.p(false);
            if (v0.r_2.f()) {
                v0.r_2.h();
            }
        } else {
            // When R returns false, no card is built in this call and only U runs.
            composerImpl.U();
        }

        return Unit.INSTANCE;
   }
}
