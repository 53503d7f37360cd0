package com.torletor.app.data.api.service.placeholder;

import app.data.placeholder.PlaceholderApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() asks the PlaceholderApi provider again and wraps the result in a new
 * PlaceholderApiServiceImpl. No instance is kept between calls.
 */
public final class PlaceholderApiServiceImpl_Factory implements Factory<PlaceholderApiServiceImpl> {
  private final Provider<PlaceholderApi> placeholderApiProvider;

  /**
   * The constructor is private so that create() is the only way to obtain this factory.
   */
  private PlaceholderApiServiceImpl_Factory(Provider<PlaceholderApi> placeholderApiProvider) {
    this.placeholderApiProvider = placeholderApiProvider;
  }

  @Override
  public PlaceholderApiServiceImpl get() {
    return newInstance(placeholderApiProvider.get());
  }

  public static PlaceholderApiServiceImpl_Factory create(
      Provider<PlaceholderApi> placeholderApiProvider) {
    return new PlaceholderApiServiceImpl_Factory(placeholderApiProvider);
  }

  public static PlaceholderApiServiceImpl newInstance(PlaceholderApi placeholderApi) {
    return new PlaceholderApiServiceImpl(placeholderApi);
  }
}
