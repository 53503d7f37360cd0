/*
 * Adapts MediaUploadWorker_Factory to the create(Context, WorkerParameters) method of
 * MediaUploadWorker_AssistedFactory, so a worker can be built from the context and worker
 * parameters alone. The static helpers wrap a single adapter in an InstanceFactory, whose get()
 * returns that same object each time.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MediaUploadWorker_AssistedFactory_Impl implements MediaUploadWorker_AssistedFactory {
  private final MediaUploadWorker_Factory delegateFactory;

  public MediaUploadWorker_AssistedFactory_Impl(MediaUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MediaUploadWorker create(Context appContext, WorkerParameters workerParams) {
    // A new worker per call, with dependencies the delegate resolves at this moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Factory<?> create(
      MediaUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MediaUploadWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same object as create(MediaUploadWorker_Factory) but typed as a raw Provider.
   */
  public static Provider createFactoryProvider(
      MediaUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MediaUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
