/*
 * Supplies LinkDeviceApiServiceImpl objects, each wrapping an AddDeviceApi: create stores the
 * provider, and every get asks it for an AddDeviceApi and hands that to newInstance for a fresh
 * service.
 */
package com.torletor.app.data.api.service.linkaccount;

import dagger.internal.Factory;
import javax.inject.Provider;

import devicelink.api.LinkDeviceApiServiceImpl;

public final class AddDeviceApiServiceImpl_Factory implements Factory<LinkDeviceApiServiceImpl> {
  private final Provider<AddDeviceApi> addDeviceApiProvider;

  private AddDeviceApiServiceImpl_Factory(Provider<AddDeviceApi> addDeviceApiProvider) {
    this.addDeviceApiProvider = addDeviceApiProvider;
  }

  @Override
  public LinkDeviceApiServiceImpl get() {
    return newInstance(addDeviceApiProvider.get());
  }

  public static AddDeviceApiServiceImpl_Factory create(
      Provider<AddDeviceApi> addDeviceApiProvider) {
    return new AddDeviceApiServiceImpl_Factory(addDeviceApiProvider);
  }

  /**
   * Takes the AddDeviceApi directly, for callers that need no provider lookup.
   */
  public static LinkDeviceApiServiceImpl newInstance(AddDeviceApi addDeviceApi) {
    return new LinkDeviceApiServiceImpl(addDeviceApi);
  }
}
