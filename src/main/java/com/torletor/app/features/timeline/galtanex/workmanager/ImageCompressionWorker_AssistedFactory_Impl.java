/*
 * Wraps ImageCompressionWorker_Factory behind the two-argument create(Context, WorkerParameters)
 * of ImageCompressionWorker_AssistedFactory, which takes only the context and worker parameters.
 * The factory supplies the worker's other dependencies from its own providers. Both static helpers
 * place one wrapper inside an InstanceFactory, which returns that single object from get().
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ImageCompressionWorker_AssistedFactory_Impl implements ImageCompressionWorker_AssistedFactory {
  private final ImageCompressionWorker_Factory delegateFactory;

  public ImageCompressionWorker_AssistedFactory_Impl(ImageCompressionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImageCompressionWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate resolves its providers on this call, so each worker gets dependencies fetched
    // at creation time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Factory<?> create(
      ImageCompressionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ImageCompressionWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create(ImageCompressionWorker_Factory), returned as a raw Provider.
   */
  public static Provider createFactoryProvider(
      ImageCompressionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ImageCompressionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
