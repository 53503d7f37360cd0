package com.torletor.app.features.groups.interactors;

import app.group.interactors.DraleRioInteractors;

import app.domain.groups.UnbanGroupMembers;

import javax.inject.Provider;

/**
 * Builds a new DraleRioInteractors on every get(). The provider is only stored here, so
 * UnbanGroupMembers is not resolved until get() runs.
 */
public final class DraleRioInteractors_Factory implements Provider<DraleRioInteractors> {
  private final Provider<UnbanGroupMembers> unbanGroupMemberProvider;

  @Override
  public DraleRioInteractors get() {
    return newInstance(unbanGroupMemberProvider.get());
  }

  private DraleRioInteractors_Factory(Provider<UnbanGroupMembers> unbanGroupMemberProvider) {
    this.unbanGroupMemberProvider = unbanGroupMemberProvider;
  }

  public static DraleRioInteractors_Factory create(
      Provider<UnbanGroupMembers> unbanGroupMember) {
    return new DraleRioInteractors_Factory(unbanGroupMember);
  }
  /**
   * Skips the provider for callers that already hold an UnbanGroupMembers.
   */
  public static DraleRioInteractors newInstance(UnbanGroupMembers unbanGroupMember) {
    return new DraleRioInteractors(unbanGroupMember);
  }
}
