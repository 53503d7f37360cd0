package com.torletor.app.features.timeline.galtanex.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates a VideoCompressionWorker from the run-time context and parameters; VideoCompressionWorker_AssistedFactory_Impl
 * implements it over VideoCompressionWorker_Factory.
 */
public interface VideoCompressionWorker_AssistedFactory extends WorkerAssistedFactory<VideoCompressionWorker> {
}
