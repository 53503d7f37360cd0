package com.torletor.app.data.repository.suggestions;

import suggestions.SuggestionsRepository;

import suggestions.SuggestionsService;

import oe.d_2;

public final class SuggestionsRepository_Factory implements d_2 {
  private final d_2 suggestionsApiServiceProvider;

  private SuggestionsRepository_Factory(
      d_2 suggestionsApiServiceProvider) {
    this.suggestionsApiServiceProvider = suggestionsApiServiceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    return newInstance((SuggestionsService) suggestionsApiServiceProvider.get());
  }

  public static SuggestionsRepository_Factory create(
      d_2 suggestionsApiServiceProvider) {
    return new SuggestionsRepository_Factory(suggestionsApiServiceProvider);
  }

  public static SuggestionsRepository newInstance(SuggestionsService suggestionsApiService) {
    return new SuggestionsRepository(suggestionsApiService);
  }
}
