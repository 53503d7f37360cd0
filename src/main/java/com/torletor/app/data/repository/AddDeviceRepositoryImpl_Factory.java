/*
 * Adapts a single LinkDeviceApiService Provider to Dagger's Factory contract for
 * AddDeviceRepositoryImpl. create() stores the Provider, and get() passes its value through
 * newInstance().
 */
package com.torletor.app.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import devicelink.api.LinkDeviceApiService;

import app.data.repository.AddDeviceRepositoryImpl;

/**
 * Wraps one Provider for the LinkDeviceApiService. get() resolves it on every call and returns a new
 * AddDeviceRepositoryImpl each time.
 */
public final class AddDeviceRepositoryImpl_Factory implements Factory<AddDeviceRepositoryImpl> {
  private final Provider<LinkDeviceApiService> addDeviceApiServiceProvider;

  private AddDeviceRepositoryImpl_Factory(
      Provider<LinkDeviceApiService> addDeviceApiServiceProvider) {
    this.addDeviceApiServiceProvider = addDeviceApiServiceProvider;
  }

  @Override
  public AddDeviceRepositoryImpl get() {
    // If the Provider returns null, that null reaches the repository constructor unchanged,
    // because nothing here checks it.
    return newInstance(addDeviceApiServiceProvider.get());
  }

  public static AddDeviceRepositoryImpl_Factory create(
      Provider<LinkDeviceApiService> addDeviceApiServiceProvider) {
    return new AddDeviceRepositoryImpl_Factory(addDeviceApiServiceProvider);
  }

  /**
   * Skips the Provider entirely, so it can be used when a service instance is already at hand.
   */
  public static AddDeviceRepositoryImpl newInstance(LinkDeviceApiService addDeviceApiService) {
    return new AddDeviceRepositoryImpl(addDeviceApiService);
  }
}
