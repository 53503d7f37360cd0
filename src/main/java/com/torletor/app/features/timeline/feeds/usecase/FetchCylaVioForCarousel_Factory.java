package com.torletor.app.features.timeline.feeds.usecase;

import app.lists.FetchCylaVioForCarousel;

import app.suggestions.SuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new FetchCylaVioForCarousel from the instance the suggestions
 * repository provider returns at that call. create() only keeps the provider for later.
 */
public final class FetchCylaVioForCarousel_Factory implements Factory<FetchCylaVioForCarousel> {
  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  private FetchCylaVioForCarousel_Factory(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
  }

  @Override
  public FetchCylaVioForCarousel get() {
    return newInstance(suggestionsRepositoryProvider.get());
  }

  public static FetchCylaVioForCarousel_Factory create(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    return new FetchCylaVioForCarousel_Factory(suggestionsRepositoryProvider);
  }

  public static FetchCylaVioForCarousel newInstance(
      SuggestionsRepository suggestionsRepository) {
    return new FetchCylaVioForCarousel(suggestionsRepository);
  }
}
