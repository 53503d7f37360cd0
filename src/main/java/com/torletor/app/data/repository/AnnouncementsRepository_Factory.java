package com.torletor.app.data.repository;

import gg.z_2;

import announcements.AnnouncementService;

import app.data.repository.AnnouncementsRepository;

import oe.d_2;

public final class AnnouncementsRepository_Factory implements d_2<AnnouncementsRepository> {
  private final d_2<z_2> externalScopeProvider;

  private final d_2<AnnouncementService> announcementsApiServiceProvider;

  /**
   * Stores the references without calling them, so building this factory only assigns fields. Each
   * get() resolves both and returns a new AnnouncementsRepository.
   */
  private AnnouncementsRepository_Factory(d_2<z_2> externalScopeProvider,
      d_2<AnnouncementService> announcementsApiServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.announcementsApiServiceProvider = announcementsApiServiceProvider;
  }

  @Override
  public AnnouncementsRepository get() {
    return newInstance(externalScopeProvider.get(), announcementsApiServiceProvider.get());
  }

  public static AnnouncementsRepository_Factory create(
      d_2<z_2> externalScopeProvider,
      d_2<AnnouncementService> announcementsApiServiceProvider) {
    return new AnnouncementsRepository_Factory(externalScopeProvider, announcementsApiServiceProvider);
  }

  public static AnnouncementsRepository newInstance(z_2 externalScope,
      AnnouncementService announcementsApiService) {
    return new AnnouncementsRepository(externalScope, announcementsApiService);
  }
}
