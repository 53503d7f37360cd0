/*
 * Builds PendingRequestsViewModelInteractors from a single GetGroupRelationships provider,
 * resolving it once per get() call and passing the result to the constructor; no setter injection
 * follows.
 */
package com.torletor.app.features.groups.pendingrequests;

import pendingrequests.PendingRequestsViewModelInteractors;

import app.usecase.groups.GetGroupRelationships;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PendingRequestsViewModelInteractors_Factory implements Provider<PendingRequestsViewModelInteractors> {
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  // Private, so create is the entry point.
  private PendingRequestsViewModelInteractors_Factory(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
  }

  @Override
  public PendingRequestsViewModelInteractors get() {
    // Calls the provider on every get(), so each result is a new interactors object built from
    // whatever that provider returns.
    return newInstance(getGroupRelationshipsProvider.get());
  }

  public static PendingRequestsViewModelInteractors_Factory create(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    return new PendingRequestsViewModelInteractors_Factory(getGroupRelationshipsProvider);
  }

  public static PendingRequestsViewModelInteractors newInstance(
      GetGroupRelationships getGroupRelationships) {
    return new PendingRequestsViewModelInteractors(getGroupRelationships);
  }
}
