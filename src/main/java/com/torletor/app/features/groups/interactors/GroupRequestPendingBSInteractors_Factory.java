/*
 * Supplies GroupRequestPendingBSInteractors, whose only dependency is a RejectPendingMember. get()
 * resolves that provider and passes the result through newInstance to the constructor, producing a
 * new object per call.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupRequestPendingBSInteractors;

import app.domain.groups.RejectPendingMember;

import javax.inject.Provider;

public final class GroupRequestPendingBSInteractors_Factory implements Provider<GroupRequestPendingBSInteractors> {
  private final Provider<RejectPendingMember> rejectPendingMemberProvider;

  @Override
  public GroupRequestPendingBSInteractors get() {
    // One provider call per get(). If it throws, no instance is built, and a null provider given
    // to create() fails here with a NullPointerException.
    return newInstance(
        rejectPendingMemberProvider.get()
    );
  }

  private GroupRequestPendingBSInteractors_Factory(Provider<RejectPendingMember> rejectPendingMemberProvider) {
    this.rejectPendingMemberProvider = rejectPendingMemberProvider;
  }

  public static GroupRequestPendingBSInteractors_Factory create(
      Provider<RejectPendingMember> rejectPendingMemberProvider) {
    return new GroupRequestPendingBSInteractors_Factory(
        rejectPendingMemberProvider
    );
  }

  public static GroupRequestPendingBSInteractors newInstance(RejectPendingMember rejectPendingMember) {
    return new GroupRequestPendingBSInteractors(rejectPendingMember);
  }
}
