package com.torletor.app.domain.usecase.tv;

import app.data.repository.AddDeviceRepository;
import infobar.InfoBarController;
import oe.d_2;
import devicelink.domain.LinkDeviceUseCase;

/**
 * Produces a LinkDeviceUseCase from the device repository and the info-bar controller. The fields
 * say infoBarManager, but their type is InfoBarController.
 */
public final class LinkDevice_Factory implements d_2<LinkDeviceUseCase> {
  private final d_2<AddDeviceRepository> addDeviceRepositoryProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private LinkDevice_Factory(d_2<AddDeviceRepository> addDeviceRepositoryProvider,
      d_2<InfoBarController> infoBarManagerProvider) {
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public LinkDeviceUseCase get() {
    return newInstance(addDeviceRepositoryProvider.get(), infoBarManagerProvider.get());
  }

  public static LinkDevice_Factory create(d_2<AddDeviceRepository> addDeviceRepositoryProvider,
      d_2<InfoBarController> infoBarManagerProvider) {
    return new LinkDevice_Factory(addDeviceRepositoryProvider, infoBarManagerProvider);
  }

  public static LinkDeviceUseCase newInstance(AddDeviceRepository addDeviceRepository,
      InfoBarController infoBarManager) {
    // The arguments go straight to the constructor in the same order, and a new use case is built
    // on each call.
    return new LinkDeviceUseCase(addDeviceRepository, infoBarManager);
  }
}
