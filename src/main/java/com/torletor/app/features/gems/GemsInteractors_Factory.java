package com.torletor.app.features.gems;

import app.gems.leaderboard.GemsInteractors;
import oe.d_2;
import app.gems.usecase.GetGemProfile;
import app.gems.usecase.GetGemsLeaderboard;
import app.gems.usecase.GetGemsSummary;
import app.gems.usecase.GetNextGemsLeaderboard;
import app.gems.usecase.SetLeaderboardSort;

/**
 * Assembles GemsInteractors from five use cases, each taken from its own d_2, in the constructor's
 * parameter order.
 */
public final class GemsInteractors_Factory implements d_2 {
  private final d_2 getGemProfileProvider;

  private final d_2 getGemsLeaderboardProvider;

  private final d_2 getNextGemsLeaderboardProvider;

  private final d_2 getCurrentGemsSortProvider;

  private final d_2 updateGemsSortProvider;

  private GemsInteractors_Factory(d_2 getGemProfileProvider,
      d_2 getGemsLeaderboardProvider,
      d_2 getNextGemsLeaderboardProvider,
      d_2 getCurrentGemsSortProvider,
      d_2 updateGemsSortProvider) {
    this.getGemProfileProvider = getGemProfileProvider;
    this.getGemsLeaderboardProvider = getGemsLeaderboardProvider;
    this.getNextGemsLeaderboardProvider = getNextGemsLeaderboardProvider;
    this.getCurrentGemsSortProvider = getCurrentGemsSortProvider;
    this.updateGemsSortProvider = updateGemsSortProvider;
  }

  @Override
  public GemsInteractors get() {
    // Every field has the same static type, d_2, so a swapped argument shows up only here, as a
    // ClassCastException. getCurrentGemsSortProvider must yield a GetGemsSummary and
    // updateGemsSortProvider a SetLeaderboardSort.
    return newInstance((GetGemProfile) getGemProfileProvider.get(), (GetGemsLeaderboard) getGemsLeaderboardProvider.get(), (GetNextGemsLeaderboard) getNextGemsLeaderboardProvider.get(), (GetGemsSummary) getCurrentGemsSortProvider.get(), (SetLeaderboardSort) updateGemsSortProvider.get());
  }

  public static GemsInteractors_Factory create(d_2 getGemProfileProvider,
      d_2 getGemsLeaderboardProvider,
      d_2 getNextGemsLeaderboardProvider,
      d_2 getCurrentGemsSortProvider,
      d_2 updateGemsSortProvider) {
    return new GemsInteractors_Factory(getGemProfileProvider, getGemsLeaderboardProvider, getNextGemsLeaderboardProvider, getCurrentGemsSortProvider, updateGemsSortProvider);
  }

  public static GemsInteractors newInstance(GetGemProfile getGemProfile,
      GetGemsLeaderboard getGemsLeaderboard, GetNextGemsLeaderboard getNextGemsLeaderboard,
      GetGemsSummary getCurrentGemsSort, SetLeaderboardSort updateGemsSort) {
    return new GemsInteractors(getGemProfile, getGemsLeaderboard, getNextGemsLeaderboard, getCurrentGemsSort, updateGemsSort);
  }
}
