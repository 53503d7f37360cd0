/*
 * Provides SuggestionsRepository instances built around a SuggestionsService; the class implements
 * javax.inject.Provider itself, and create() is its only entry point because the constructor is
 * private.
 */
package com.torletor.app.data.repository.suggestions;

import app.suggestions.SuggestionsRepository;

import suggestions.SuggestionsService;

import javax.inject.Provider;

public final class SuggestionsRepository_Factory implements Provider {
  private final Provider suggestionsApiServiceProvider;

  private SuggestionsRepository_Factory(
      Provider suggestionsApiServiceProvider) {
    this.suggestionsApiServiceProvider = suggestionsApiServiceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // Each call resolves the service again and constructs a new repository, with no caching in
    // this class.
    return newInstance((SuggestionsService) suggestionsApiServiceProvider.get());
  }

  public static SuggestionsRepository_Factory create(
      Provider suggestionsApiServiceProvider) {
    return new SuggestionsRepository_Factory(suggestionsApiServiceProvider);
  }

  public static SuggestionsRepository newInstance(SuggestionsService suggestionsApiService) {
    return new SuggestionsRepository(suggestionsApiService);
  }
}
