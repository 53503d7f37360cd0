package com.torletor.app.data.repository;

import com.torletor.app.data.api.service.tv.TvApi;

import oe.d_2;

import repository.TvRepository;

public final class TvRepository_Factory implements d_2 {
  private final d_2 tvApiProvider;

  private TvRepository_Factory(d_2 tvApiProvider) {
    this.tvApiProvider = tvApiProvider;
  }

  @Override
  public TvRepository get() {
    return newInstance((TvApi) tvApiProvider.get());
  }

  public static TvRepository_Factory create(d_2 tvApiProvider) {
    return new TvRepository_Factory(tvApiProvider);
  }

  public static TvRepository newInstance(TvApi tvApi) {
    return new TvRepository(tvApi);
  }
}
