package com.torletor.app.features.timeline.galtanex.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates a PrerequisiteWorker from the run-time context and parameters; PrerequisiteWorker_AssistedFactory_Impl
 * implements it over PrerequisiteWorker_Factory.
 */
public interface PrerequisiteWorker_AssistedFactory extends WorkerAssistedFactory<PrerequisiteWorker> {
}
