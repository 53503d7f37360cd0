/*
 * Produces LinkDeviceUseCase objects from an AddDeviceRepository and an InfoBarController, both
 * taken from providers whenever get() runs. newInstance forwards them to the constructor with the
 * repository first and the controller second. Because the class implements
 * dagger.internal.Factory, it can be used wherever a Provider of LinkDeviceUseCase is expected.
 * create() is the public route, since the constructor is private.
 */
package com.torletor.app.domain.usecase.tv;

import app.data.repository.AddDeviceRepository;
import infobar.InfoBarController;
import dagger.internal.Factory;

import javax.inject.Provider;
import devicelink.domain.LinkDeviceUseCase;

public final class LinkDevice_Factory implements Factory<LinkDeviceUseCase> {
  private final Provider<AddDeviceRepository> addDeviceRepositoryProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private LinkDevice_Factory(Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider) {
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public LinkDeviceUseCase get() {
    return newInstance(addDeviceRepositoryProvider.get(), infoBarManagerProvider.get());
  }

  public static LinkDevice_Factory create(Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider) {
    return new LinkDevice_Factory(addDeviceRepositoryProvider, infoBarManagerProvider);
  }

  public static LinkDeviceUseCase newInstance(AddDeviceRepository addDeviceRepository,
      InfoBarController infoBarManager) {
    return new LinkDeviceUseCase(addDeviceRepository, infoBarManager);
  }
}
