/*
 * Produces SytaToInteractors bundles, which SytaToViewModel_Factory passes as the first view-model
 * argument. Each get resolves six providers and builds a new bundle through newInstance. Two of
 * the bundled types, FetchSytaToTimeline and FetchSytaToTimelineNext, have factories in this
 * package. An injected view model can therefore reach them through a chain of providers: the
 * view-model factory, then this factory, then the timeline factories.
 */
package com.torletor.app.features.predictions.group.usecase;

import app.usecase.groups.GetGroup;

import sytato.FetchSytaToTimeline;
import sytato.FetchSytaToTimelineNext;
import sytato.SytaToInteractors;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.predictions.usecase.FetchPredictionStatuses;
import app.predictions.usecase.PredictionPagingSource;

import app.timeline.TimelineFetcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SytaToInteractors_Factory implements Factory<SytaToInteractors> {
  // All six provider fields are final and set once by the private constructor.
  private final Provider<FetchSytaToTimeline> fetchSytaToTimelineProvider;

  private final Provider<FetchSytaToTimelineNext> fetchSytaToTimelineNextProvider;

  private final Provider<FetchPredictionStatuses> fetchPredictionStatusesProvider;

  // Field names here do not match their types: this one supplies a TimelineFetcher, and
  // observePredictionStatusUpdatesProvider supplies a PredictionPagingSource. Go by the type.
  private final Provider<TimelineFetcher> getTimelineByIdProvider;

  private final Provider<GetGroup> getGroupProvider;

  private final Provider<PredictionPagingSource> observePredictionStatusUpdatesProvider;

  // Private, so instances come only from create.
  private SytaToInteractors_Factory(
      Provider<FetchSytaToTimeline> fetchSytaToTimelineProvider,
      Provider<FetchSytaToTimelineNext> fetchSytaToTimelineNextProvider,
      Provider<FetchPredictionStatuses> fetchPredictionStatusesProvider,
      Provider<TimelineFetcher> getTimelineByIdProvider, Provider<GetGroup> getGroupProvider,
      Provider<PredictionPagingSource> observePredictionStatusUpdatesProvider) {
    this.fetchSytaToTimelineProvider = fetchSytaToTimelineProvider;
    this.fetchSytaToTimelineNextProvider = fetchSytaToTimelineNextProvider;
    this.fetchPredictionStatusesProvider = fetchPredictionStatusesProvider;
    this.getTimelineByIdProvider = getTimelineByIdProvider;
    this.getGroupProvider = getGroupProvider;
    this.observePredictionStatusUpdatesProvider = observePredictionStatusUpdatesProvider;
  }

  @Override
  public SytaToInteractors get() {
    // Providers are resolved in the same order as the SytaToInteractors constructor
    // parameters.
    return newInstance(fetchSytaToTimelineProvider.get(), fetchSytaToTimelineNextProvider.get(), fetchPredictionStatusesProvider.get(), getTimelineByIdProvider.get(), getGroupProvider.get(), observePredictionStatusUpdatesProvider.get());
  }

  // Stores the providers without resolving them; nothing is fetched until get is called.
  public static SytaToInteractors_Factory create(
      Provider<FetchSytaToTimeline> fetchSytaToTimelineProvider,
      Provider<FetchSytaToTimelineNext> fetchSytaToTimelineNextProvider,
      Provider<FetchPredictionStatuses> fetchPredictionStatusesProvider,
      Provider<TimelineFetcher> getTimelineByIdProvider,
      Provider<GetGroup> getGroupProvider,
      Provider<PredictionPagingSource> observePredictionStatusUpdatesProvider) {
    return new SytaToInteractors_Factory(fetchSytaToTimelineProvider, fetchSytaToTimelineNextProvider, fetchPredictionStatusesProvider, getTimelineByIdProvider, getGroupProvider, observePredictionStatusUpdatesProvider);
  }

  // Takes ready instances in constructor order. get delegates here, so both paths share one
  // constructor call and a change to the SytaToInteractors parameters only needs updating in this
  // place and in the provider list.
  public static SytaToInteractors newInstance(
      FetchSytaToTimeline fetchSytaToTimeline,
      FetchSytaToTimelineNext fetchSytaToTimelineNext,
      FetchPredictionStatuses fetchPredictionStatuses, TimelineFetcher getTimelineById,
      GetGroup getGroup, PredictionPagingSource observePredictionStatusUpdates) {
    return new SytaToInteractors(fetchSytaToTimeline, fetchSytaToTimelineNext, fetchPredictionStatuses, getTimelineById, getGroup, observePredictionStatusUpdates);
  }
}
