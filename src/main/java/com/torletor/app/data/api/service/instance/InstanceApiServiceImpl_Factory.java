/*
 * Supplies InstanceServiceImpl objects, despite the factory's name, each wrapping an InstanceApi
 * taken from the stored provider at get time; a new service is built on every call.
 */
package com.torletor.app.data.api.service.instance;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.instance.InstanceServiceImpl;

public final class InstanceApiServiceImpl_Factory implements Factory<InstanceServiceImpl> {
  private final Provider<InstanceApi> instanceApiProvider;

  private InstanceApiServiceImpl_Factory(Provider<InstanceApi> instanceApiProvider) {
    this.instanceApiProvider = instanceApiProvider;
  }

  @Override
  public InstanceServiceImpl get() {
    return newInstance(instanceApiProvider.get());
  }

  public static InstanceApiServiceImpl_Factory create(
      Provider<InstanceApi> instanceApiProvider) {
    return new InstanceApiServiceImpl_Factory(instanceApiProvider);
  }

  /**
   * Builds the service from an InstanceApi the caller already holds, bypassing the provider.
   */
  public static InstanceServiceImpl newInstance(InstanceApi instanceApi) {
    return new InstanceServiceImpl(instanceApi);
  }
}
