package com.torletor.app.features.timeline.galtanex.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates a CreateMediaPlaceholderWorker from the run-time context and parameters; CreateMediaPlaceholderWorker_AssistedFactory_Impl
 * implements it over CreateMediaPlaceholderWorker_Factory.
 */
public interface CreateMediaPlaceholderWorker_AssistedFactory extends WorkerAssistedFactory<CreateMediaPlaceholderWorker> {
}
