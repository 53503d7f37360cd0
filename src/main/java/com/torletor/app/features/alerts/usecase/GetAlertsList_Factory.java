/*
 * Builds AlertsObserver from an AlertsRepository and a TimelineRepository, the same timeline type
 * that AlertsRepository itself takes as a constructor argument. Each get() resolves the alerts
 * repository first, then the timeline repository. It then constructs a new AlertsObserver through
 * newInstance().
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.AlertsObserver;

import timeline.TimelineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertsList_Factory implements Factory<AlertsObserver> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetAlertsList_Factory(Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    // Neither provider is called until get(), so creating this factory never builds a repository.
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public AlertsObserver get() {
    return newInstance(alertsRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetAlertsList_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetAlertsList_Factory(alertsRepositoryProvider, timelineRepositoryProvider);
  }

  public static AlertsObserver newInstance(AlertsRepository alertsRepository,
      TimelineRepository timelineRepository) {
    return new AlertsObserver(alertsRepository, timelineRepository);
  }
}
