/*
 * Builds AnnouncementsRepository objects for Dagger. create() captures a coroutine-scope Provider
 * and an AnnouncementService Provider, and each get() resolves both and returns a new repository
 * through newInstance().
 */
package com.torletor.app.data.repository;

import kotlinx.coroutines.CoroutineScope;

import announcements.AnnouncementService;

import app.data.repository.AnnouncementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsRepository_Factory implements Factory<AnnouncementsRepository> {
  /**
   * Stored unresolved, so the scope is obtained anew from this Provider on every get().
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AnnouncementService> announcementsApiServiceProvider;

  private AnnouncementsRepository_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<AnnouncementService> announcementsApiServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.announcementsApiServiceProvider = announcementsApiServiceProvider;
  }

  @Override
  public AnnouncementsRepository get() {
    // The scope comes before the service, matching the constructor's parameter order, and both
    // values come from the Providers at call time rather than at construction.
    return newInstance(externalScopeProvider.get(), announcementsApiServiceProvider.get());
  }

  public static AnnouncementsRepository_Factory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AnnouncementService> announcementsApiServiceProvider) {
    return new AnnouncementsRepository_Factory(externalScopeProvider, announcementsApiServiceProvider);
  }

  /**
   * Takes already-resolved values and makes no null check before the constructor call.
   */
  public static AnnouncementsRepository newInstance(CoroutineScope externalScope,
      AnnouncementService announcementsApiService) {
    return new AnnouncementsRepository(externalScope, announcementsApiService);
  }
}
