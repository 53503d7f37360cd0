/*
 * Builds AnnouncementsApiServiceImpl objects around an AnnouncementsApi: create wraps a provider
 * in a new factory, and get() resolves that provider and passes the API to newInstance.
 */
package com.torletor.app.data.api.service.announcements;

import announcements.AnnouncementsApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a new AnnouncementsApiServiceImpl on each get() from the stored provider.
 */
public final class AnnouncementsApiServiceImpl_Factory implements Factory {
  /**
   * Set once in the constructor and never replaced, so every get() on this factory reads the same
   * provider, though the provider may hand back a different API each time.
   */
  private final Provider<AnnouncementsApi> announcementsApiProvider;

  @Override
  public AnnouncementsApiServiceImpl get() {
    return newInstance(announcementsApiProvider.get());
  }

  private AnnouncementsApiServiceImpl_Factory(
      Provider<AnnouncementsApi> announcementsApiProvider) {
    this.announcementsApiProvider = announcementsApiProvider;
  }

  public static AnnouncementsApiServiceImpl_Factory create(
      Provider<AnnouncementsApi> announcementsApiProvider) {
    return new AnnouncementsApiServiceImpl_Factory(announcementsApiProvider);
  }

  public static AnnouncementsApiServiceImpl newInstance(AnnouncementsApi announcementsApi) {
    return new AnnouncementsApiServiceImpl(announcementsApi);
  }
}
