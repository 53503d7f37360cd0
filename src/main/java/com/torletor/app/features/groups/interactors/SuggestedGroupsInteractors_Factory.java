/*
 * Builds a GroupsByCategoryInteractors from a GetGroupsByCategory and a GetGroupsByCategoryNext.
 * Its two providers are typed with di.Provider rather than javax.inject.Provider. Each get asks
 * both providers for a value, casts them and constructs a new GroupsByCategoryInteractors through
 * newInstance.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupsByCategoryInteractors;

import app.usecase.groups.GetGroupsByCategory;
import app.usecase.groups.GetGroupsByCategoryNext;

import di.Provider;

public final class SuggestedGroupsInteractors_Factory implements Provider {
  private final Provider getGroupsByCategoryProvider;

  private final Provider getGroupsByCategoryNextProvider;

  private SuggestedGroupsInteractors_Factory(
      Provider getGroupsByCategoryProvider,
      Provider getGroupsByCategoryNextProvider) {
    this.getGroupsByCategoryProvider = getGroupsByCategoryProvider;
    this.getGroupsByCategoryNextProvider = getGroupsByCategoryNextProvider;
  }

  @Override
  public GroupsByCategoryInteractors get() {
    // getGroupsByCategoryProvider is queried before getGroupsByCategoryNextProvider. A value of
    // the wrong type fails at its cast with a ClassCastException, and no object is built.
    return newInstance((GetGroupsByCategory) getGroupsByCategoryProvider.get(), (GetGroupsByCategoryNext) getGroupsByCategoryNextProvider.get());
  }

  public static SuggestedGroupsInteractors_Factory create(
      Provider getGroupsByCategoryProvider,
      Provider getGroupsByCategoryNextProvider) {
    return new SuggestedGroupsInteractors_Factory(getGroupsByCategoryProvider,getGroupsByCategoryNextProvider);
  }

  public static GroupsByCategoryInteractors newInstance(GetGroupsByCategory getGroupsByCategory,
      GetGroupsByCategoryNext getGroupsByCategoryNext) {
    return new GroupsByCategoryInteractors(getGroupsByCategory,getGroupsByCategoryNext);
  }
}
