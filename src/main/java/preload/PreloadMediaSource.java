/*
 * Media source that can prepare and buffer one period ahead of playback while it has no listeners,
 * then hand that period over when the same period is requested at the same start position.
 * preloadedSource holds the period being preloaded together with its key. Once listeners exist,
 * createPeriod moves a matching period into claimedPeriod, whose id getUpdatedMediaPeriodId then
 * reports. Work runs on handler: prepareSourceInternal posts a start task, checkErrors posts a
 * Task after 100 ms, and cancelPendingCallbacks clears the queue. Errors and registration go
 * through the CallbackHolder held in callbackHolder.b.
 */
package preload;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.media3.exoplayer.source.preload.PreloadException;

import control.CallbackHolder;

import java.io.IOException;

import player.Renderer;

import prefs.PreferenceReader;

import app.scheduling.TokenScheduler;

import source.BaseSource;
import source.MediaPeriod;
import source.PlaybackState;
import source.SampleStream;
import source.SourceFactory;

import trackselection.DefaultTrackSelector;

import upstream.BandwidthMeter;
import upstream.LoadControl;

import util.Logger;

public final class PreloadMediaSource extends BaseSource {
    public final androidx.work.impl.a_2 callbackHolder;
    /**
     * Period handed to the player by createPeriod, paired with the id it was requested under;
     * releasePeriod clears it when that period is released.
     */
    public Pair<PreloadMediaPeriod, PlaybackState> claimedPeriod;
    public final Handler handler;
    public final LoadControl loadControl;
    public final Handler releaseHandler;
    public final Renderer[] renderers;
    /**
     * The one preloaded period and the id plus start position it was created for. createPeriod
     * releases it when a different key is requested.
     */
    public Pair<PreloadMediaPeriod, PeriodKey> preloadedSource;
    public final DefaultTrackSelector trackSelector;
    public final BandwidthMeter bandwidthMeter;
    /**
     * Parameters from the last prepareSourceInternal. PreloadTask reads them for track selection,
     * and releaseSourceInternal clears them.
     */
    public PreferenceReader pendingParams;
    public boolean prepared;
    public long timeUs;
    public boolean preloadDone;
    /**
     * When true, releaseSourceInternal keeps the prepared state and the child source.
     */
    public boolean keepSource;
    /**
     * Set once continuePrepare has registered this source with the CallbackHolder while listeners
     * exist, so registration happens once; releaseSourceInternal resets it when no listeners
     * remain.
     */
    public boolean released;

    public PreloadMediaSource(
            SourceFactory sourceFactory,
            androidx.work.impl.a_2 callbackHolder,
            DefaultTrackSelector trackSelector,
            LoadControl loadControl,
            Renderer[] renderers,
            BandwidthMeter bandwidthMeter,
            Looper looper
    ) {
        super(sourceFactory);
        this.callbackHolder = callbackHolder;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.renderers = renderers;
        this.bandwidthMeter = bandwidthMeter;
        // Both handlers use the given looper, so anything posted to either runs on that looper's
        // thread.
        this.handler = new Handler(looper, (Handler.Callback) null);
        this.releaseHandler = new Handler(looper, (Handler.Callback) null);
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Two ids count as the same period when periodUid, adGroupIndex, adIndexInAdGroup and
     * nextAdGroupIndex all match; any other fields of PlaybackState are ignored.
     */
    public static boolean isSamePeriod(PlaybackState a, PlaybackState b) {
        return a.periodUid.equals(b.periodUid) && a.adGroupIndex == b.adGroupIndex && a.adIndexInAdGroup == b.adIndexInAdGroup && a.nextAdGroupIndex == b.nextAdGroupIndex;
    }

    /**
     * Polls for load errors. prepareSource and the calls below may throw IOException. A preloaded
     * period that is not yet prepared is asked to continue loading. A prepared one has each
     * non-null sample stream from its pending selection checked for a stored error. With no
     * exception, another Task is posted after 100 ms.
     */
    public final void checkErrors() {
        try {
            prepareSource();
            Pair pair = this.preloadedSource;

            if (pair != null) {
                PreloadMediaPeriod preloadMediaPeriod = (PreloadMediaPeriod) pair.first;
                boolean isPrepared = preloadMediaPeriod.prepared;
                if (!isPrepared) {
                    preloadMediaPeriod.continueLoading();
                } else {
                    Logger.checkState(preloadMediaPeriod.prepared);
                    // pending is set by the type-0 PreloadTask after track selection, and its lock
                    // field is read here as that selection's sample-stream array.
                    TokenScheduler TokenScheduler = preloadMediaPeriod.pending;

                    if (TokenScheduler != null) {
                        SampleStream[] sampleStreams = (SampleStream[]) TokenScheduler.lock;

                        for (SampleStream sampleStream : sampleStreams) {
                            if (sampleStream != null) {
                                sampleStream.maybeThrowError();
                            }
                        }
                    }
                }
            }

            this.handler.postDelayed(new Task(this, 3), 100L);
        } catch (IOException e) {
            // On IOException the factory is prepared again and the error is wrapped in a
            // PreloadException. The wrapped error is posted to the holder's handler only if the
            // holder, checked under its lock, still reports this source as active. All queued
            // handler work is then dropped, which stops the polling.
            androidx.work.impl.a_2 holder = this.callbackHolder;
            this.sourceFactory.prepare();
            PreloadException error = new PreloadException(null, e);
            CallbackHolder callbackHolder = (CallbackHolder) holder.b;
            Object lock = callbackHolder.lock;
            boolean active;
            synchronized (lock) {
                active = callbackHolder.isActive(this);
            }

            if (active) {
                ((Handler) callbackHolder.handler).post(new com.google.firebase.perf.config.a_2(callbackHolder, error, this));
            }
            this.cancelPendingCallbacks();
        }
    }

    /**
     * The preloaded period is reused only when both the id and the start position equal its key.
     * For example, a request for id X at 0 µs matches a preload made for X at 0 µs, but X at
     * 5000000 µs does not. With listeners present, the match moves to claimedPeriod; without
     * listeners, it stays in preloadedSource.
     */
    @Override
    public final PreloadMediaPeriod createPeriod(PlaybackState mediaPeriodId, BandwidthMeter bandwidthMeter, long startPositionUs) {
        PeriodKey periodKey = new PeriodKey(mediaPeriodId, startPositionUs);
        Pair<PreloadMediaPeriod, PeriodKey> pair = this.preloadedSource;

        if (pair != null && periodKey.equals(pair.second)) {
            Pair<PreloadMediaPeriod, PeriodKey> pair2 = this.preloadedSource;
            pair2.getClass();
            PreloadMediaPeriod preloadMediaPeriod = (PreloadMediaPeriod) pair2.first;

            if (this.hasEnabledPeriods()) {
                this.preloadedSource = null;
                this.claimedPeriod = new Pair<>(preloadMediaPeriod, mediaPeriodId);
            }

            return preloadMediaPeriod;
        } else {
            // A key mismatch releases the old preload first, so at most one preloaded period is
            // held.
            Pair<PreloadMediaPeriod, PeriodKey> pair3 = this.preloadedSource;

            if (pair3 != null) {
                this.sourceFactory.releasePeriod(((PreloadMediaPeriod) pair3.first).mediaPeriod);
                this.preloadedSource = null;
            }

            PreloadMediaPeriod preloadMediaPeriod2 = new PreloadMediaPeriod(this.sourceFactory.createPeriod(mediaPeriodId, bandwidthMeter, startPositionUs));

            // Only periods created while there are no listeners become preloads; others are
            // returned without being tracked.
            if (!this.hasEnabledPeriods()) {
                this.preloadedSource = new Pair<>(preloadMediaPeriod2, periodKey);
            }

            return preloadMediaPeriod2;
        }
    }

    /**
     * True while the base source has listeners. Several branches use it to tell playback use from
     * preloading.
     */
    public final boolean hasEnabledPeriods() {
        return !this.listeners.isEmpty();
    }

    /**
     * A null token removes every queued runnable and message on handler, including the delayed
     * Task from checkErrors; releaseHandler is untouched.
     */
    public final void cancelPendingCallbacks() {
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        PreloadMediaPeriod preloadMediaPeriod = (PreloadMediaPeriod) mediaPeriod;
        // Clears whichever of preloadedSource or claimedPeriod holds this period, compared by
        // identity. On either path the wrapped media period is released through the factory
        // exactly once.
        Pair<PreloadMediaPeriod, PeriodKey> pair = this.preloadedSource;

        if (pair != null) {
            pair.getClass();
            if (preloadMediaPeriod == pair.first) {
                this.preloadedSource = null;
                this.sourceFactory.releasePeriod(preloadMediaPeriod.mediaPeriod);
                return;
            }
        }

        Pair<PreloadMediaPeriod, PlaybackState> pair2 = this.claimedPeriod;

        if (pair2 != null) {
            pair2.getClass();
            if (preloadMediaPeriod == pair2.first) {
                this.claimedPeriod = null;
            }
        }

        this.sourceFactory.releasePeriod(preloadMediaPeriod.mediaPeriod);
    }

    @Override
    public final void releaseSourceInternal() {
        // The source is torn down only when no listeners remain and keepSource is false. released
        // is reset even when keepSource keeps the source.
        if (!this.hasEnabledPeriods()) {
            released = false;

            if (!this.keepSource) {
                this.pendingParams = null;
                this.prepared = false;
                super.releaseSourceInternal();
            }
        }
    }

    @Override
    public final PlaybackState getUpdatedMediaPeriodId(PlaybackState mediaPeriodId) {
        // Returns the claimed period's stored id when the requested id matches it under
        // isSamePeriod; otherwise returns the requested id unchanged.
        Pair<PreloadMediaPeriod, PlaybackState> pair = this.claimedPeriod;
        return (pair == null || !isSamePeriod(mediaPeriodId, (PlaybackState) pair.second)) ? mediaPeriodId : (PlaybackState) this.claimedPeriod.second;
    }

    @Override
    public final void prepareSourceInternal(PreferenceReader params) {
        // params is stored before the start task is posted, so later track selection in
        // PreloadTask can read pendingParams.
        this.pendingParams = params;
        this.refreshSourceInfo(params);
        com.google.firebase.perf.config.a_2 task = new com.google.firebase.perf.config.a_2(8, this, params);
        this.handler.post(task);
    }

    /**
     * If listeners exist and registration has not happened yet, registers with the CallbackHolder
     * and drops queued preload work. It then reruns prepareSourceInternal with the saved params,
     * or otherwise prepares the child source once.
     */
    @Override
    public final void continuePrepare() {
        if (this.hasEnabledPeriods() && !released) {
            CallbackHolder callbackHolder0 = (CallbackHolder) callbackHolder.b;
            callbackHolder0.register(this);
            cancelPendingCallbacks();
            released = true;
        }

        PreferenceReader params = this.pendingParams;

        if (params != null) {
            prepareSourceInternal(params);
        } else if (!prepared) {
            // prepared stops the child source from being prepared twice when no params were saved.
            prepared = true;
            prepareChildSource(null, this.sourceFactory);
        }
    }
}
