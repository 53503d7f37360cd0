package com.torletor.app.data.repository;

import oe.d_2;

import devicelink.api.LinkDeviceApiService;

import app.data.repository.AddDeviceRepositoryImpl;

/**
 * Wraps one d_2 for the LinkDeviceApiService. get() resolves it on every call and returns a new
 * AddDeviceRepositoryImpl each time.
 */
public final class AddDeviceRepositoryImpl_Factory implements d_2<AddDeviceRepositoryImpl> {
  private final d_2<LinkDeviceApiService> addDeviceApiServiceProvider;

  private AddDeviceRepositoryImpl_Factory(
      d_2<LinkDeviceApiService> addDeviceApiServiceProvider) {
    this.addDeviceApiServiceProvider = addDeviceApiServiceProvider;
  }

  @Override
  public AddDeviceRepositoryImpl get() {
    return newInstance(addDeviceApiServiceProvider.get());
  }

  public static AddDeviceRepositoryImpl_Factory create(
      d_2<LinkDeviceApiService> addDeviceApiServiceProvider) {
    return new AddDeviceRepositoryImpl_Factory(addDeviceApiServiceProvider);
  }

  public static AddDeviceRepositoryImpl newInstance(LinkDeviceApiService addDeviceApiService) {
    return new AddDeviceRepositoryImpl(addDeviceApiService);
  }
}
