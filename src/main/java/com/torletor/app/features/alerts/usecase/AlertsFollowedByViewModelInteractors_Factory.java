package com.torletor.app.features.alerts.usecase;

import alerts.usecase.AlertCategoriesSource;

import alerts.usecase.FollowActions;

import di.InstanceProvider;

import app.accounts.follow.FollowUser;

import app.accounts.follow.UnFollowUser;

/**
 * Builds a FollowActions from an AlertCategoriesSource plus follow and unfollow use cases. Each
 * get() makes a new one.
 */
public final class AlertsFollowedByViewModelInteractors_Factory implements InstanceProvider<FollowActions> {
  private final InstanceProvider<AlertCategoriesSource> getFollowedByAccountsProvider;

  private final InstanceProvider<FollowUser> followProvider;

  private final InstanceProvider<UnFollowUser> unfollowProvider;

  private AlertsFollowedByViewModelInteractors_Factory(
      InstanceProvider<AlertCategoriesSource> getFollowedByAccountsProvider,
      InstanceProvider<FollowUser> followProvider, InstanceProvider<UnFollowUser> unfollowProvider) {
    this.getFollowedByAccountsProvider = getFollowedByAccountsProvider;
    this.followProvider = followProvider;
    this.unfollowProvider = unfollowProvider;
  }

  @Override
  public FollowActions get() {
    // All three providers are resolved on every call, even when the caller needs only one of the
    // actions.
    return newInstance(getFollowedByAccountsProvider.get(), followProvider.get(), unfollowProvider.get());
  }

  public static AlertsFollowedByViewModelInteractors_Factory create(
      InstanceProvider<AlertCategoriesSource> getFollowedByAccountsProvider,
      InstanceProvider<FollowUser> followProvider, InstanceProvider<UnFollowUser> unfollowProvider) {
    return new AlertsFollowedByViewModelInteractors_Factory(getFollowedByAccountsProvider, followProvider, unfollowProvider);
  }

  /**
   * Direct construction for callers that already hold the dependencies.
   */
  public static FollowActions newInstance(AlertCategoriesSource getFollowedByAccounts,
      FollowUser follow, UnFollowUser unfollow) {
    return new FollowActions(getFollowedByAccounts, follow, unfollow);
  }
}
