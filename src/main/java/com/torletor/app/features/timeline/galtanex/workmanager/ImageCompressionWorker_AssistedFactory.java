package com.torletor.app.features.timeline.galtanex.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates a ImageCompressionWorker from the run-time context and parameters; ImageCompressionWorker_AssistedFactory_Impl
 * implements it over ImageCompressionWorker_Factory.
 */
public interface ImageCompressionWorker_AssistedFactory extends WorkerAssistedFactory<ImageCompressionWorker> {
}
