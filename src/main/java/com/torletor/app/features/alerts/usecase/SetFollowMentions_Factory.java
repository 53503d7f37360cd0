/*
 * Creates UpdateFollowMentions objects for Dagger from one AlertsRepository provider: create wraps
 * the provider, and each get call takes a repository from it and passes it to the constructor
 * through newInstance.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.UpdateFollowMentions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFollowMentions_Factory implements Factory<UpdateFollowMentions> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private SetFollowMentions_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateFollowMentions get() {
    // Each call asks the provider again and returns a new object, so whether the objects share one
    // repository depends on how that repository is bound.
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SetFollowMentions_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new SetFollowMentions_Factory(alertsRepositoryProvider);
  }

  public static UpdateFollowMentions newInstance(AlertsRepository alertsRepository) {
    return new UpdateFollowMentions(alertsRepository);
  }
}
