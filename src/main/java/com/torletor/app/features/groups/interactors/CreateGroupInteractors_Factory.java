/*
 * Supplies CreateGroupInteractors objects: get() pulls a SaveGroup from the stored provider and
 * hands it to newInstance, which calls the constructor, so every get() returns a separate
 * instance.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.CreateGroupInteractors;

import app.usecase.groups.SaveGroup;

import javax.inject.Provider;

public final class CreateGroupInteractors_Factory implements Provider<CreateGroupInteractors> {
  /**
   * Yields the SaveGroup that becomes the sole constructor argument.
   */
  private final Provider<SaveGroup> createGroupCacheProvider;

  @Override
  public CreateGroupInteractors get() {
    return newInstance(createGroupCacheProvider.get());
  }

  private CreateGroupInteractors_Factory(Provider<SaveGroup> createGroupCacheProvider) {
    this.createGroupCacheProvider = createGroupCacheProvider;
  }

  public static CreateGroupInteractors_Factory create(
      Provider<SaveGroup> createGroupCache) {
    return new CreateGroupInteractors_Factory(createGroupCache);
  }

  public static CreateGroupInteractors newInstance(SaveGroup createGroupCache) {
    return new CreateGroupInteractors(createGroupCache);
  }
}
