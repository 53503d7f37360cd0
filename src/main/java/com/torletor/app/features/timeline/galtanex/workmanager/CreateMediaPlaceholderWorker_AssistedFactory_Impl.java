/*
 * Adapts CreateMediaPlaceholderWorker_Factory to the two-argument create(Context,
 * WorkerParameters) form of CreateMediaPlaceholderWorker_AssistedFactory, so a caller holding only
 * the context and worker parameters can build the worker. The static helpers wrap one adapter in
 * an InstanceFactory, which hands back that same adapter from every get().
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CreateMediaPlaceholderWorker_AssistedFactory_Impl implements CreateMediaPlaceholderWorker_AssistedFactory {
  private final CreateMediaPlaceholderWorker_Factory delegateFactory;

  public CreateMediaPlaceholderWorker_AssistedFactory_Impl(
      CreateMediaPlaceholderWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateMediaPlaceholderWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call gives a new worker, because the delegate's get() reaches a plain constructor call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Factory<?> create(
      CreateMediaPlaceholderWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CreateMediaPlaceholderWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create(Factory) and differs only in returning a raw Provider.
   */
  public static Provider createFactoryProvider(
      CreateMediaPlaceholderWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CreateMediaPlaceholderWorker_AssistedFactory_Impl(delegateFactory));
  }
}
