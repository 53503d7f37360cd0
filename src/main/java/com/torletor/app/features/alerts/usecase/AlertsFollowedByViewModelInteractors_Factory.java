/*
 * Builds a FollowActions from an AlertCategoriesSource and the FollowUser and UnFollowUser use
 * cases. On each call, get() resolves the three providers in that order and passes the results
 * through newInstance() to the FollowActions constructor, so every call returns a new
 * FollowActions.
 */
package com.torletor.app.features.alerts.usecase;

import alerts.usecase.AlertCategoriesSource;

import alerts.usecase.FollowActions;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.accounts.follow.FollowUser;

import app.accounts.follow.UnFollowUser;

public final class AlertsFollowedByViewModelInteractors_Factory implements Factory<FollowActions> {
  /**
   * Holds the provider for AlertCategoriesSource, the type that GetFollowedByAccounts_Factory
   * produces.
   */
  private final Provider<AlertCategoriesSource> getFollowedByAccountsProvider;

  private final Provider<FollowUser> followProvider;

  private final Provider<UnFollowUser> unfollowProvider;

  private AlertsFollowedByViewModelInteractors_Factory(
      Provider<AlertCategoriesSource> getFollowedByAccountsProvider,
      Provider<FollowUser> followProvider, Provider<UnFollowUser> unfollowProvider) {
    this.getFollowedByAccountsProvider = getFollowedByAccountsProvider;
    this.followProvider = followProvider;
    this.unfollowProvider = unfollowProvider;
  }

  @Override
  public FollowActions get() {
    // The three types are distinct, so the compiler rejects a swapped argument. A provider that
    // throws stops the later ones from being asked.
    return newInstance(getFollowedByAccountsProvider.get(), followProvider.get(), unfollowProvider.get());
  }

  public static AlertsFollowedByViewModelInteractors_Factory create(
      Provider<AlertCategoriesSource> getFollowedByAccountsProvider,
      Provider<FollowUser> followProvider, Provider<UnFollowUser> unfollowProvider) {
    return new AlertsFollowedByViewModelInteractors_Factory(getFollowedByAccountsProvider, followProvider, unfollowProvider);
  }

  public static FollowActions newInstance(AlertCategoriesSource getFollowedByAccounts,
      FollowUser follow, UnFollowUser unfollow) {
    return new FollowActions(getFollowedByAccounts, follow, unfollow);
  }
}
