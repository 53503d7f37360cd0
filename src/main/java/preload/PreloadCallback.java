/*
 * Media-period callback for one preload attempt from a fixed start position. onPrepared marks the
 * attempt prepared and posts a type-0 PreloadTask. onContinueLoadingRequested posts a type-1 task.
 * Both steps therefore run on the owner's handler rather than the calling thread.
 */
package preload;

import source.MediaPeriod;
import source.MediaPeriodCallback;
import source.SequenceableLoader;

public final class PreloadCallback implements MediaPeriodCallback {
    public final PreloadMediaSource owner;
    public final long positionUs;
    public boolean prepared;

    public PreloadCallback(PreloadMediaSource preloadMediaSource, long positionUs) {
        this.owner = preloadMediaSource;
        this.positionUs = positionUs;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        this.prepared = true;
        this.owner.handler.post(new PreloadTask(this, mediaPeriod, 0));
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        this.owner.handler.post(new PreloadTask(this, (MediaPeriod) sequenceableLoader, 1));
    }
}
