/*
 * Builds FetchAlerts from AlertsRepository plus ClearAlerts, GetGroupRelationships,
 * GetUserRelationships, UpdateGroupCache and VideoAttachmentRegistrar. On each call, get()
 * resolves the six providers in that order and passes them to newInstance(), which calls the
 * FetchAlerts constructor. FetchAlerts is a dependency of RefreshAlerts,
 * FetchAlertCategoriesAndAlerts and AlertsUseCases, so one is built for each of them unless its
 * binding is shared.
 */
package com.torletor.app.features.alerts.usecase;

import app.usecase.accounts.GetUserRelationships;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.ClearAlerts;

import alerts.usecase.FetchAlerts;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.usecase.groups.GetGroupRelationships;

import app.usecase.groups.UpdateGroupCache;

import app.usecase.status.VideoAttachmentRegistrar;

public final class FetchAlerts_Factory implements Factory<FetchAlerts> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  /**
   * ClearAlerts itself wraps AlertsRepository, so with unscoped bindings one get() here requests
   * the repository twice: once directly and once through this provider.
   */
  private final Provider<ClearAlerts> getAlertsBadgeCountProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideosProvider;

  private FetchAlerts_Factory(Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<ClearAlerts> getAlertsBadgeCountProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.getAlertsBadgeCountProvider = getAlertsBadgeCountProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.registerVideosProvider = registerVideosProvider;
  }

  @Override
  public FetchAlerts get() {
    // The six provider calls run left to right. Their types are all distinct, so a misordered
    // argument will not compile, and an exception from one stops the rest.
    return newInstance(alertsRepositoryProvider.get(), getAlertsBadgeCountProvider.get(), getGroupRelationshipsProvider.get(), getUserRelationshipsProvider.get(), updateGroupCacheProvider.get(), registerVideosProvider.get());
  }

  public static FetchAlerts_Factory create(Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<ClearAlerts> getAlertsBadgeCountProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideosProvider) {
    return new FetchAlerts_Factory(alertsRepositoryProvider, getAlertsBadgeCountProvider, getGroupRelationshipsProvider, getUserRelationshipsProvider, updateGroupCacheProvider, registerVideosProvider);
  }

  /**
   * Constructs directly without providers, for callers that already hold all six dependencies.
   */
  public static FetchAlerts newInstance(AlertsRepository alertsRepository,
      ClearAlerts getAlertsBadgeCount, GetGroupRelationships getGroupRelationships,
      GetUserRelationships getUserRelationships, UpdateGroupCache updateGroupCache,
      VideoAttachmentRegistrar registerVideos) {
    return new FetchAlerts(alertsRepository, getAlertsBadgeCount, getGroupRelationships, getUserRelationships, updateGroupCache, registerVideos);
  }
}
