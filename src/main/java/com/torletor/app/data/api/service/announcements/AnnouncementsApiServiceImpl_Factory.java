package com.torletor.app.data.api.service.announcements;

import announcements.AnnouncementServiceImpl;

import oe.d_2;

/**
 * Produces a new AnnouncementServiceImpl on each get() from the stored provider.
 */
public final class AnnouncementsApiServiceImpl_Factory implements d_2 {
  private final d_2<AnnouncementsApi> announcementsApiProvider;

  @Override
  public AnnouncementServiceImpl get() {
    return newInstance(announcementsApiProvider.get());
  }

  /**
   * Private, so create() is the only way to obtain a factory. The provider is stored as given,
   * null included, and only fails at get().
   */
  private AnnouncementsApiServiceImpl_Factory(
      d_2<AnnouncementsApi> announcementsApiProvider) {
    this.announcementsApiProvider = announcementsApiProvider;
  }

  public static AnnouncementsApiServiceImpl_Factory create(
      d_2<AnnouncementsApi> announcementsApiProvider) {
    return new AnnouncementsApiServiceImpl_Factory(announcementsApiProvider);
  }

  public static AnnouncementServiceImpl newInstance(AnnouncementsApi announcementsApi) {
    return new AnnouncementServiceImpl(announcementsApi);
  }
}
