/*
 * Supplies AiApiHolder objects: create keeps a provider of TruthAIApi, and each get() takes one
 * API value from it, around which newInstance builds a new AiApiHolder.
 */
package com.torletor.app.data.api.service.ai;

import app.data.ai.AiApiHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TruthAIApiServiceImpl_Factory implements Factory {
  private final Provider<TruthAIApi> truthAIApiProvider;

  @Override
  public AiApiHolder get() {
    return newInstance(truthAIApiProvider.get());
  }

  /**
   * Private; create is the single way to obtain the factory.
   */
  private TruthAIApiServiceImpl_Factory(Provider<TruthAIApi> truthAIApiProvider) {
    this.truthAIApiProvider = truthAIApiProvider;
  }

  public static TruthAIApiServiceImpl_Factory create(
      Provider<TruthAIApi> truthAIApiProvider) {
    return new TruthAIApiServiceImpl_Factory(truthAIApiProvider);
  }

  public static AiApiHolder newInstance(TruthAIApi truthAIApi) {
    return new AiApiHolder(truthAIApi);
  }
}
