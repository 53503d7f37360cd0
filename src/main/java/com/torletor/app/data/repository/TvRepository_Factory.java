/*
 * Makes a TvRepository around a TvApi: create() stores the provider, and each get() takes the
 * current TvApi from it and builds a new repository through newInstance().
 */
package com.torletor.app.data.repository;

import com.torletor.app.data.api.service.tv.TvApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.repository.TvRepository;

public final class TvRepository_Factory implements Factory {
  private final Provider tvApiProvider;

  private TvRepository_Factory(Provider tvApiProvider) {
    this.tvApiProvider = tvApiProvider;
  }

  @Override
  public TvRepository get() {
    // The provider is raw, so this cast is the first place a wrongly typed value would fail.
    return newInstance((TvApi) tvApiProvider.get());
  }

  public static TvRepository_Factory create(Provider tvApiProvider) {
    return new TvRepository_Factory(tvApiProvider);
  }

  public static TvRepository newInstance(TvApi tvApi) {
    return new TvRepository(tvApi);
  }
}
