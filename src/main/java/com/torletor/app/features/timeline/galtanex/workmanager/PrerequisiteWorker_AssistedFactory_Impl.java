/*
 * Adapts PrerequisiteWorker_Factory to the create(Context, WorkerParameters) method of
 * PrerequisiteWorker_AssistedFactory, so the worker can be built from the context and worker
 * parameters alone. Both static helpers put one adapter in an InstanceFactory, which hands out
 * that same adapter from every get().
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PrerequisiteWorker_AssistedFactory_Impl implements PrerequisiteWorker_AssistedFactory {
  private final PrerequisiteWorker_Factory delegateFactory;

  public PrerequisiteWorker_AssistedFactory_Impl(PrerequisiteWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PrerequisiteWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate pulls its six providers on this call, so a new worker gets current
    // dependencies.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Factory<?> create(
      PrerequisiteWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PrerequisiteWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Returns the same kind of wrapper as create(PrerequisiteWorker_Factory), but as a raw Provider.
   */
  public static Provider createFactoryProvider(
      PrerequisiteWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PrerequisiteWorker_AssistedFactory_Impl(delegateFactory));
  }
}
