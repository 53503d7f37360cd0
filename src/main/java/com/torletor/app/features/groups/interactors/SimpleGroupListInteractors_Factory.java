/*
 * Builds a new SimpleGroupListInteractors on each get, around the GetGroupRelationships taken from
 * the stored provider. Unlike the other factories here, it implements Dagger's Factory interface,
 * which extends javax.inject.Provider, so get is still its single entry point.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.SimpleGroupListInteractors;

import app.usecase.groups.GetGroupRelationships;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SimpleGroupListInteractors_Factory implements Factory {
  private final Provider getGroupRelationshipsProvider;

  private SimpleGroupListInteractors_Factory(
      Provider getGroupRelationshipsProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
  }

  @Override
  public SimpleGroupListInteractors get() {
    // A value that is not a GetGroupRelationships fails at this cast with a ClassCastException.
    return newInstance((GetGroupRelationships) getGroupRelationshipsProvider.get());
  }

  public static SimpleGroupListInteractors_Factory create(
      Provider getGroupRelationshipsProvider) {
    return new SimpleGroupListInteractors_Factory(getGroupRelationshipsProvider);
  }

  public static SimpleGroupListInteractors newInstance(
      GetGroupRelationships getGroupRelationships) {
    return new SimpleGroupListInteractors(getGroupRelationships);
  }
}
