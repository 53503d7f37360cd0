/*
 * Supplies GemsInteractors objects for dependency injection. create() only stores the five
 * Providers without calling them, so no use case is built until get() runs. Each get() pulls one
 * object from every Provider, casts it, and hands all five to newInstance, which calls the
 * GemsInteractors constructor. No result is cached, so each get() returns a new GemsInteractors
 * and queries each Provider once more.
 */
package com.torletor.app.features.gems;

import app.gems.leaderboard.GemsInteractors;
import dagger.internal.Factory;

import javax.inject.Provider;
import app.gems.usecase.GetGemProfile;
import app.gems.usecase.GetGemsLeaderboard;
import app.gems.usecase.GetGemsSummary;
import app.gems.usecase.GetNextGemsLeaderboard;
import app.gems.usecase.SetLeaderboardSort;

/**
 * Assembles GemsInteractors from five use cases, each taken from its own Provider, in the constructor's
 * parameter order.
 */
public final class GemsInteractors_Factory implements Factory {
  private final Provider getGemProfileProvider;

  private final Provider getGemsLeaderboardProvider;

  private final Provider getNextGemsLeaderboardProvider;

  private final Provider getCurrentGemsSortProvider;

  private final Provider updateGemsSortProvider;

  /**
   * Private, so instances come only through create(), which passes its five arguments through in
   * the same order.
   */
  private GemsInteractors_Factory(Provider getGemProfileProvider,
      Provider getGemsLeaderboardProvider,
      Provider getNextGemsLeaderboardProvider,
      Provider getCurrentGemsSortProvider,
      Provider updateGemsSortProvider) {
    this.getGemProfileProvider = getGemProfileProvider;
    this.getGemsLeaderboardProvider = getGemsLeaderboardProvider;
    this.getNextGemsLeaderboardProvider = getNextGemsLeaderboardProvider;
    this.getCurrentGemsSortProvider = getCurrentGemsSortProvider;
    this.updateGemsSortProvider = updateGemsSortProvider;
  }

  @Override
  public GemsInteractors get() {
    // Every field has the same static type, Provider, so a swapped argument shows up only here, as a
    // ClassCastException. getCurrentGemsSortProvider must yield a GetGemsSummary and
    // updateGemsSortProvider a SetLeaderboardSort.
    return newInstance((GetGemProfile) getGemProfileProvider.get(), (GetGemsLeaderboard) getGemsLeaderboardProvider.get(), (GetNextGemsLeaderboard) getNextGemsLeaderboardProvider.get(), (GetGemsSummary) getCurrentGemsSortProvider.get(), (SetLeaderboardSort) updateGemsSortProvider.get());
  }

  /**
   * Keeps only the Providers; whether they hand back shared or fresh use cases is up to them, not
   * this factory.
   */
  public static GemsInteractors_Factory create(Provider getGemProfileProvider,
      Provider getGemsLeaderboardProvider,
      Provider getNextGemsLeaderboardProvider,
      Provider getCurrentGemsSortProvider,
      Provider updateGemsSortProvider) {
    return new GemsInteractors_Factory(getGemProfileProvider, getGemsLeaderboardProvider, getNextGemsLeaderboardProvider, getCurrentGemsSortProvider, updateGemsSortProvider);
  }

  /**
   * Path that skips the Providers entirely, for callers that already hold built use cases;
   * arguments go to the constructor unchanged and in the same order.
   */
  public static GemsInteractors newInstance(GetGemProfile getGemProfile,
      GetGemsLeaderboard getGemsLeaderboard, GetNextGemsLeaderboard getNextGemsLeaderboard,
      GetGemsSummary getCurrentGemsSort, SetLeaderboardSort updateGemsSort) {
    return new GemsInteractors(getGemProfile, getGemsLeaderboard, getNextGemsLeaderboard, getCurrentGemsSort, updateGemsSort);
  }
}
