/*
 * Adapts VideoCompressionWorker_Factory to the two-argument create(Context, WorkerParameters) of
 * VideoCompressionWorker_AssistedFactory. The caller gives the context and worker parameters, and
 * the factory fills in the compression, build-info, logging and placeholder dependencies. The
 * static helpers wrap one adapter in an InstanceFactory that returns it from get().
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class VideoCompressionWorker_AssistedFactory_Impl implements VideoCompressionWorker_AssistedFactory {
  private final VideoCompressionWorker_Factory delegateFactory;

  public VideoCompressionWorker_AssistedFactory_Impl(VideoCompressionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VideoCompressionWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call builds a new worker, and the delegate resolves its providers at this point.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Factory<?> create(
      VideoCompressionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VideoCompressionWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create(VideoCompressionWorker_Factory), exposed as a raw Provider.
   */
  public static Provider createFactoryProvider(
      VideoCompressionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VideoCompressionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
