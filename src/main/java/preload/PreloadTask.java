/*
 * Runs one preload step for a PreloadCallback on the owner's handler and does nothing once the
 * source has listeners. Type 0, posted after preparation, selects tracks for the preloaded period
 * using the source's selector, renderers and saved params. It stores the selection on the period,
 * then asks the callback holder whether to start loading. Any other type, posted on
 * continue-loading requests, checks buffered progress with the holder before loading more. Each
 * refusal or failure ends with cancelPendingCallbacks.
 */
package preload;

import android.util.Pair;

import androidx.media3.exoplayer.ExoPlaybackException;

import control.CallbackHolder;

import player.DiscoverSearchUiState;
import player.FeedState;
import player.Renderer;

import prefs.PreferenceReader;

import priority.Priority;

import app.scheduling.TokenScheduler;

import source.MediaPeriod;
import source.PlaybackState;
import source.SampleStream;
import source.SequenceableLoader;
import source.Timeline;

import trackselection.TrackSelection;
import trackselection.TrackSelector;
import trackselection.TrackSelectorResult;

import util.Logger;

public final class PreloadTask implements Runnable {
    public final int type;
    public final PreloadCallback callback;
    public final MediaPeriod period;

    public PreloadTask(PreloadCallback callback, MediaPeriod period, int i) {
        this.type = i;
        this.callback = callback;
        this.period = period;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PreloadCallback callback = this.callback;
                PreloadMediaSource preloadMediaSource = callback.owner;
                if (!preloadMediaSource.hasEnabledPeriods()) {
                    PreloadMediaPeriod mediaPeriod = (PreloadMediaPeriod) this.period;
                    Timeline timeline = mediaPeriod.mediaPeriod.getTimeline();
                    Pair pair = preloadMediaSource.preloadedSource;
                    // preloadedSource must be non-null here, or getClass throws
                    // NullPointerException; its key supplies the id used for selection.
                    pair.getClass();
                    PeriodKey periodKey = (PeriodKey) pair.second;
                    TrackSelectorResult selectorResult = null;
                    try {
                        TrackSelector trackSelector = preloadMediaSource.trackSelector;
                        Renderer[] renderers = preloadMediaSource.renderers;
                        PlaybackState mediaPeriodId = periodKey.mediaPeriodId;
                        PreferenceReader preferenceReader = preloadMediaSource.pendingParams;
                        // Selection needs params from prepareSourceInternal; a null pendingParams
                        // throws NullPointerException here.
                        preferenceReader.getClass();
                        selectorResult = trackSelector.select(renderers, timeline, mediaPeriodId, preferenceReader);
                    } catch (ExoPlaybackException e) {
                        Logger.warn("PreloadMediaSource", "Failed to select tracks", e);
                    }
                    if (selectorResult == null) {
                        preloadMediaSource.cancelPendingCallbacks();
                        return;
                    }
                    TrackSelection[] selections = selectorResult.selections;
                    long positionUs = callback.positionUs;
                    // The three arrays have one slot per selection and are passed to selectTracks
                    // to fill. Its returned long is stored with them in pending, which checkErrors
                    // later reads.
                    SampleStream[] streams = new SampleStream[selections.length];
                    boolean[] selectedFlags = new boolean[selections.length];
                    boolean[] resetFlags = new boolean[selections.length];
                    long selectTracks = mediaPeriod.selectTracks(selections, selectedFlags, streams, resetFlags, positionUs);
                    mediaPeriod.pending = new TokenScheduler(selections, selectedFlags, streams, resetFlags, selectTracks);
                    // Priority(3) is passed to the holder's l check, and only a true answer starts
                    // loading from the callback's position.
                    if (preloadMediaSource.callbackHolder.l(preloadMediaSource, new Priority(3), false)) {
                        FeedState feedState = new FeedState();
                        feedState.positionUs = callback.positionUs;
                        mediaPeriod.startLoading(new DiscoverSearchUiState(feedState));
                        return;
                    }
                    preloadMediaSource.cancelPendingCallbacks();
                    return;
                }
                return;
            default:
                PreloadCallback callback2 = this.callback;
                long positionUs2 = callback2.positionUs;
                PreloadMediaSource preloadMediaSource2 = callback2.owner;
                androidx.work.impl.a_2 callbackHolder = preloadMediaSource2.callbackHolder;
                if (!preloadMediaSource2.hasEnabledPeriods()) {
                    SequenceableLoader sequenceableLoader = this.period;
                    PreloadMediaPeriod mediaPeriod = (PreloadMediaPeriod) sequenceableLoader;
                    // Before preparation the period keeps loading unconditionally; after it,
                    // buffered progress decides whether to continue.
                    if (callback2.prepared) {
                        long bufferedPositionUs = sequenceableLoader.getBufferedPositionUs();
                        // A buffered position of Long.MIN_VALUE is treated as finished: the source
                        // is unregistered and queued work is dropped.
                        if (bufferedPositionUs == Long.MIN_VALUE) {
                            ((CallbackHolder) callbackHolder.b).unregister(preloadMediaSource2);
                            preloadMediaSource2.cancelPendingCallbacks();
                            return;
                        }
                        callbackHolder.getClass();
                        // The holder receives how far buffering has run past the start. For
                        // example, buffered 3000000 µs from a start of 1000000 µs gives 2000000
                        // µs.
                        if (!callbackHolder.l(preloadMediaSource2, new PositionRequest(bufferedPositionUs - positionUs2), false)) {
                            preloadMediaSource2.cancelPendingCallbacks();
                            return;
                        }
                    }
                    // Loading resumes from the callback's fixed start position, not the buffered
                    // position.
                    FeedState feedState2 = new FeedState();
                    feedState2.positionUs = positionUs2;
                    mediaPeriod.startLoading(new DiscoverSearchUiState(feedState2));
                    return;
                }
                return;
        }
    }
}
