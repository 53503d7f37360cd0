/*
 * Builds EditGroupsFeedInteractors from a GetGroupRelationships and a ToggleMuteGroup. create()
 * only stores both providers; get() resolves them and passes the results to newInstance, which
 * constructs a new object on each call. Callers that already hold both objects can call
 * newInstance directly.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.EditGroupsFeedInteractors;

import app.usecase.groups.GetGroupRelationships;

import app.domain.groups.ToggleMuteGroup;

import javax.inject.Provider;

public final class EditGroupsFeedInteractors_Factory implements Provider<EditGroupsFeedInteractors> {
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<ToggleMuteGroup> toggleMuteGroupProvider;

  @Override
  public EditGroupsFeedInteractors get() {
    // Java evaluates arguments left to right, so the relationships provider is asked first; if it
    // throws, the mute provider is never called and nothing is built.
    return newInstance(getGroupRelationshipsProvider.get(), toggleMuteGroupProvider.get());
  }

  private EditGroupsFeedInteractors_Factory(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.toggleMuteGroupProvider = toggleMuteGroupProvider;
  }

  public static EditGroupsFeedInteractors_Factory create(
      Provider<GetGroupRelationships> getGroupRelationships,
      Provider<ToggleMuteGroup> toggleMuteGroup) {
    return new EditGroupsFeedInteractors_Factory(getGroupRelationships, toggleMuteGroup);
  }

  public static EditGroupsFeedInteractors newInstance(
      GetGroupRelationships getGroupRelationships, ToggleMuteGroup toggleMuteGroup) {
    return new EditGroupsFeedInteractors(getGroupRelationships,toggleMuteGroup);
  }
}
