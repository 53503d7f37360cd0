/*
 * Builds BottomNavigationBarBadgeManager objects from an app state manager, a feed service, an
 * alerts repository and a chat repository, each read from a raw javax.inject.Provider. create()
 * captures the four providers. Each get() resolves them in declaration order and passes the
 * results to newInstance(), which calls the constructor. newInstance() also works without any
 * providers when the caller already holds the four objects.
 */
package com.torletor.app.common.navigation;

import appstate.AppStateManager;

import navigation.BottomNavigationBarBadgeManager;

import app.valvolin.FeedService;

import app.alerts.repository.AlertsRepository;

import app.chat.functions.ChatRepository;

import javax.inject.Provider;

public final class BottomNavigationBarBadgeManager_Factory implements Provider {
  private final Provider appStateManagerProvider;

  /**
   * Despite its name, what this provider yields is cast to FeedService in get(), so it must supply
   * that service and not a repository.
   */
  private final Provider feedsRepositoryProvider;

  private final Provider alertsRepositoryProvider;

  private final Provider chatRepositoryProvider;

  private BottomNavigationBarBadgeManager_Factory(
      Provider appStateManagerProvider,
      Provider feedsRepositoryProvider,
      Provider alertsRepositoryProvider,
      Provider chatRepositoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public BottomNavigationBarBadgeManager get() {
    // A raw Provider returns Object, so these casts are checked only at run time; a provider
    // passed in the wrong position of create() compiles and throws ClassCastException here.
    return newInstance((AppStateManager) appStateManagerProvider.get(), (FeedService) feedsRepositoryProvider.get(), (AlertsRepository) alertsRepositoryProvider.get(), (ChatRepository) chatRepositoryProvider.get());
  }

  public static BottomNavigationBarBadgeManager_Factory create(
      Provider appStateManagerProvider,
      Provider feedsRepositoryProvider,
      Provider alertsRepositoryProvider,
      Provider chatRepositoryProvider) {
    return new BottomNavigationBarBadgeManager_Factory(appStateManagerProvider, feedsRepositoryProvider, alertsRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Takes already resolved objects and passes them straight to the constructor, with no null
   * checks of its own.
   */
  public static BottomNavigationBarBadgeManager newInstance(AppStateManager appStateManager,
      FeedService feedsRepository, AlertsRepository alertsRepository,
      ChatRepository chatRepository) {
    return new BottomNavigationBarBadgeManager(appStateManager, feedsRepository, alertsRepository, chatRepository);
  }
}
