/*
 * Builds a LiveStreamViewModel from a Context and a TaskResolver, each pulled from its own
 * Provider at the moment get is called. create wraps the two providers in a new factory, while
 * newInstance takes ready values and calls the constructor directly.
 */
package com.torletor.features.livecontent;

import app.compose.textfield.LiveStreamViewModel;

import app.async.TaskResolver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveContentCarouselViewModel_Factory implements Factory<LiveStreamViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TaskResolver> streamUrlProvider;

  /**
   * Private, so instances come only through create; both providers are kept and queried on each
   * get, not when the factory is built.
   */
  private LiveContentCarouselViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaskResolver> streamUrlProvider) {
    this.contextProvider = contextProvider;
    this.streamUrlProvider = streamUrlProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    return newInstance(contextProvider.get(), streamUrlProvider.get());
  }

  public static LiveContentCarouselViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaskResolver> streamUrlProvider) {
    return new LiveContentCarouselViewModel_Factory(contextProvider, streamUrlProvider);
  }

  public static LiveStreamViewModel newInstance(Context context, TaskResolver streamUrl) {
    return new LiveStreamViewModel(context, streamUrl);
  }
}
