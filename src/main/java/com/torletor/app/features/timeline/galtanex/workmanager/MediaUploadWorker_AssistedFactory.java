package com.torletor.app.features.timeline.galtanex.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates a MediaUploadWorker from the run-time context and parameters; MediaUploadWorker_AssistedFactory_Impl
 * implements it over MediaUploadWorker_Factory.
 */
public interface MediaUploadWorker_AssistedFactory extends WorkerAssistedFactory<MediaUploadWorker> {
}
