/*
 * Builds a CylaVioViewModelInteractors from two use cases, GetUserRelationships and
 * ToggleFollowUser. create() stores their providers, get() resolves both and passes the results to
 * newInstance(), and newInstance() calls the constructor. The output type is what
 * CylaVioViewModel_Factory's interactorsProvider supplies.
 */
package com.torletor.app.features.cylavio;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.accounts.follow.ToggleFollowUser;

import cylavio.CylaVioViewModelInteractors;

import app.usecase.accounts.GetUserRelationships;

/**
 * Supplies CylaVioViewModelInteractors. Each get() asks both providers again, so whether
 * instances are shared depends on how those providers are bound, not on this class.
 */
public final class CylaVioViewModelInteractors_Factory implements Factory<CylaVioViewModelInteractors> {
  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<ToggleFollowUser> toggleFollowUserProvider;

  private CylaVioViewModelInteractors_Factory(
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<ToggleFollowUser> toggleFollowUserProvider) {
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.toggleFollowUserProvider = toggleFollowUserProvider;
  }

  @Override
  public CylaVioViewModelInteractors get() {
    return newInstance(getUserRelationshipsProvider.get(), toggleFollowUserProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. It only stores the
   * providers and calls neither of them.
   */
  public static CylaVioViewModelInteractors_Factory create(
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<ToggleFollowUser> toggleFollowUserProvider) {
    return new CylaVioViewModelInteractors_Factory(getUserRelationshipsProvider, toggleFollowUserProvider);
  }

  /**
   * Takes ready instances in the constructor's own order. A caller that already holds both use
   * cases can build the interactors without any provider.
   */
  public static CylaVioViewModelInteractors newInstance(
      GetUserRelationships getUserRelationships, ToggleFollowUser toggleFollowUser) {
    return new CylaVioViewModelInteractors(getUserRelationships, toggleFollowUser);
  }
}
