package com.torletor.app.features.groups.interactors;

import app.group.interactors.DraleRioInteractors;

import app.domain.groups.UnbanGroupMember;

import javax.inject.Provider;

/**
 * Builds a new DraleRioInteractors on every get(). The provider is only stored here, so
 * UnbanGroupMember is not resolved until get() runs.
 */
public final class DraleRioInteractors_Factory implements Provider<DraleRioInteractors> {
  private final Provider<UnbanGroupMember> unbanGroupMemberProvider;

  @Override
  public DraleRioInteractors get() {
    return newInstance(unbanGroupMemberProvider.get());
  }

  private DraleRioInteractors_Factory(Provider<UnbanGroupMember> unbanGroupMemberProvider) {
    this.unbanGroupMemberProvider = unbanGroupMemberProvider;
  }

  public static DraleRioInteractors_Factory create(
      Provider<UnbanGroupMember> unbanGroupMember) {
    return new DraleRioInteractors_Factory(unbanGroupMember);
  }
  /**
   * Skips the provider for callers that already hold an UnbanGroupMember.
   */
  public static DraleRioInteractors newInstance(UnbanGroupMember unbanGroupMember) {
    return new DraleRioInteractors(unbanGroupMember);
  }
}
