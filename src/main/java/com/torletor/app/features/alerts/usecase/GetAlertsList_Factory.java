package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.AlertsObserver;

import timeline.TimelineRepository;

import di.InstanceProvider;

/**
 * Builds an AlertsObserver from the alerts repository and the timeline repository. Both are
 * resolved on each get(), and the observer is new every time.
 */
public final class GetAlertsList_Factory implements InstanceProvider<AlertsObserver> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private final InstanceProvider<TimelineRepository> timelineRepositoryProvider;

  private GetAlertsList_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider,
      InstanceProvider<TimelineRepository> timelineRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public AlertsObserver get() {
    return newInstance(alertsRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetAlertsList_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider,
      InstanceProvider<TimelineRepository> timelineRepositoryProvider) {
    return new GetAlertsList_Factory(alertsRepositoryProvider, timelineRepositoryProvider);
  }

  /**
   * The repository comes first and the timeline second, matching the constructor. The types
   * differ, so a swap does not compile.
   */
  public static AlertsObserver newInstance(AlertsRepository alertsRepository,
      TimelineRepository timelineRepository) {
    return new AlertsObserver(alertsRepository, timelineRepository);
  }
}
