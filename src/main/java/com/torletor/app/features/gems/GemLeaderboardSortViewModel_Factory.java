/*
 * Builds a GemLeaderboardViewModel from one GemsInteractors dependency: create() wraps the
 * Provider, each get() pulls and casts a GemsInteractors from it, and newInstance passes that to
 * the view model's constructor.
 */
package com.torletor.app.features.gems;

import app.gems.leaderboard.GemLeaderboardViewModel;
import app.gems.leaderboard.GemsInteractors;
import javax.inject.Provider;

public final class GemLeaderboardSortViewModel_Factory implements Provider {
  private final Provider gemsInteractorsProvider;

  private GemLeaderboardSortViewModel_Factory(Provider gemsInteractorsProvider) {
    this.gemsInteractorsProvider = gemsInteractorsProvider;
  }

  @Override
  public GemLeaderboardViewModel get() {
    // Nothing is cached, so each get() asks the Provider again and builds a new view model; a
    // non-GemsInteractors value fails the cast with ClassCastException.
    return newInstance((GemsInteractors) gemsInteractorsProvider.get());
  }

  public static GemLeaderboardSortViewModel_Factory create(
      Provider gemsInteractorsProvider) {
    return new GemLeaderboardSortViewModel_Factory(gemsInteractorsProvider);
  }

  public static GemLeaderboardViewModel newInstance(GemsInteractors gemsInteractors) {
    return new GemLeaderboardViewModel(gemsInteractors);
  }
}
