/*
 * Builds an EventDetailsInteractors bundle out of ten use-case objects, each supplied through its
 * own Dagger Provider. create() stores the providers through the private constructor. get()
 * resolves all ten and passes their results, in a fixed order, to newInstance() and on to the
 * EventDetailsInteractors constructor. Field and parameter names describe roles such as
 * getEventGraph or getTimelineById, while the declared types decide what is actually injected.
 * When editing, go by the type, not the name.
 */
package com.torletor.app.features.predictions.eventdetails.usecase;

import app.cdna.CheckCdnaAuthRequired;
import app.cdna.CheckCdnaOnboardingRequired;

import app.predictions4.LoadPredictionInteractor;
import app.chart.ChartColorPalette;
import app.predictions4.GetPredictionsPageUseCase;

import eventdetails.EventDetailsInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.cdna.CheckHasInsufficientFunds;

import eventdetails.FetchEventConversations;

import eventdetails.FetchEventConversationsNext;

import app.timeline.TimelineFetcher;

import app.predictions.usecase.PredictionPagingSource;

public final class EventDetailsInteractors_Factory implements Factory<EventDetailsInteractors> {
  private final Provider<LoadPredictionInteractor> getPredictionStatusByIdProvider;

  /**
   * Named getEventGraph, but the values it supplies are GetPredictionsPageUseCase instances,
   * passed to the bundle in second position.
   */
  private final Provider<GetPredictionsPageUseCase> getEventGraphProvider;

  private final Provider<ChartColorPalette> mapGraphResponseToTimeSeriesProvider;

  private final Provider<CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider;

  private final Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider;

  private final Provider<CheckHasInsufficientFunds> checkHasInsufficientFundsProvider;

  private final Provider<FetchEventConversations> fetchEventConversationsProvider;

  private final Provider<FetchEventConversationsNext> fetchEventConversationsNextProvider;

  /**
   * Named getTimelineById, but supplies TimelineFetcher instances, passed ninth.
   */
  private final Provider<TimelineFetcher> getTimelineByIdProvider;

  /**
   * Named observePredictionStatusUpdates, but supplies PredictionPagingSource instances, passed
   * last.
   */
  private final Provider<PredictionPagingSource> observePredictionStatusUpdatesProvider;

  /**
   * Private, so the only way to get a factory is create(). The ten providers are stored as given,
   * with no null checks. A null provider shows up as a NullPointerException when get() first
   * dereferences it, not here.
   */
  private EventDetailsInteractors_Factory(
      Provider<LoadPredictionInteractor> getPredictionStatusByIdProvider,
      Provider<GetPredictionsPageUseCase> getEventGraphProvider,
      Provider<ChartColorPalette> mapGraphResponseToTimeSeriesProvider,
      Provider<CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider,
      Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
      Provider<CheckHasInsufficientFunds> checkHasInsufficientFundsProvider,
      Provider<FetchEventConversations> fetchEventConversationsProvider,
      Provider<FetchEventConversationsNext> fetchEventConversationsNextProvider,
      Provider<TimelineFetcher> getTimelineByIdProvider,
      Provider<PredictionPagingSource> observePredictionStatusUpdatesProvider) {
    this.getPredictionStatusByIdProvider = getPredictionStatusByIdProvider;
    this.getEventGraphProvider = getEventGraphProvider;
    this.mapGraphResponseToTimeSeriesProvider = mapGraphResponseToTimeSeriesProvider;
    this.checkCdnaOnboardingRequiredProvider = checkCdnaOnboardingRequiredProvider;
    this.checkCdnaAuthRequiredProvider = checkCdnaAuthRequiredProvider;
    this.checkHasInsufficientFundsProvider = checkHasInsufficientFundsProvider;
    this.fetchEventConversationsProvider = fetchEventConversationsProvider;
    this.fetchEventConversationsNextProvider = fetchEventConversationsNextProvider;
    this.getTimelineByIdProvider = getTimelineByIdProvider;
    this.observePredictionStatusUpdatesProvider = observePredictionStatusUpdatesProvider;
  }

  @Override
  public EventDetailsInteractors get() {
    // Each call asks all ten providers again and builds a new EventDetailsInteractors. Arguments
    // run left to right, so if checkCdnaAuthRequiredProvider (fifth) throws, the first four have
    // already been asked, the last five are not, and nothing is returned.
    return newInstance(getPredictionStatusByIdProvider.get(), getEventGraphProvider.get(), mapGraphResponseToTimeSeriesProvider.get(), checkCdnaOnboardingRequiredProvider.get(), checkCdnaAuthRequiredProvider.get(), checkHasInsufficientFundsProvider.get(), fetchEventConversationsProvider.get(), fetchEventConversationsNextProvider.get(), getTimelineByIdProvider.get(), observePredictionStatusUpdatesProvider.get());
  }

  /**
   * Stores the provider references without calling them, so making the factory builds no use case.
   * The factory can be created early and get() called later or many times.
   */
  public static EventDetailsInteractors_Factory create(
      Provider<LoadPredictionInteractor> getPredictionStatusByIdProvider,
      Provider<GetPredictionsPageUseCase> getEventGraphProvider,
      Provider<ChartColorPalette> mapGraphResponseToTimeSeriesProvider,
      Provider<CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider,
      Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
      Provider<CheckHasInsufficientFunds> checkHasInsufficientFundsProvider,
      Provider<FetchEventConversations> fetchEventConversationsProvider,
      Provider<FetchEventConversationsNext> fetchEventConversationsNextProvider,
      Provider<TimelineFetcher> getTimelineByIdProvider,
      Provider<PredictionPagingSource> observePredictionStatusUpdatesProvider) {
    return new EventDetailsInteractors_Factory(getPredictionStatusByIdProvider, getEventGraphProvider, mapGraphResponseToTimeSeriesProvider, checkCdnaOnboardingRequiredProvider, checkCdnaAuthRequiredProvider, checkHasInsufficientFundsProvider, fetchEventConversationsProvider, fetchEventConversationsNextProvider, getTimelineByIdProvider, observePredictionStatusUpdatesProvider);
  }

  /**
   * Takes the same ten values in the same positions as get() passes them. A dependency added to
   * EventDetailsInteractors must be added at the matching position here, in create(), in the
   * constructor, as a field and in get().
   */
  public static EventDetailsInteractors newInstance(
      LoadPredictionInteractor getPredictionStatusById,
      GetPredictionsPageUseCase getEventGraph, ChartColorPalette mapGraphResponseToTimeSeries,
      CheckCdnaOnboardingRequired checkCdnaOnboardingRequired,
      CheckCdnaAuthRequired checkCdnaAuthRequired,
      CheckHasInsufficientFunds checkHasInsufficientFunds,
      FetchEventConversations fetchEventConversations,
      FetchEventConversationsNext fetchEventConversationsNext, TimelineFetcher getTimelineById,
      PredictionPagingSource observePredictionStatusUpdates) {
    return new EventDetailsInteractors(getPredictionStatusById, getEventGraph, mapGraphResponseToTimeSeries, checkCdnaOnboardingRequired, checkCdnaAuthRequired, checkHasInsufficientFunds, fetchEventConversations, fetchEventConversationsNext, getTimelineById, observePredictionStatusUpdates);
  }
}
