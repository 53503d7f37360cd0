/*
 * Builds a JoinGroupsInteractors from four dependencies. create stores a provider for each one.
 * Every get asks the four providers in turn for a value, casts each to the type newInstance
 * expects and passes them to the JoinGroupsInteractors constructor, so each get yields a new
 * object.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.JoinGroupsInteractors;

import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import app.domain.groups.RejectPendingMember;

import app.usecase.groups.GetGroupRelationships;

import javax.inject.Provider;

public final class JoinGroupsInteractors_Factory implements Provider {
  private final Provider rejectPendingMemberProvider;

  private final Provider joinGroupProvider;

  private final Provider leaveGroupProvider;

  private final Provider getGroupRelationshipsProvider;

  /**
   * Only stores the providers; none is called until get. Because the constructor is private,
   * create is the only way to build the factory.
   */
  private JoinGroupsInteractors_Factory(
      Provider rejectPendingMemberProvider,
      Provider joinGroupProvider,
      Provider leaveGroupProvider,
      Provider getGroupRelationshipsProvider) {
    this.rejectPendingMemberProvider = rejectPendingMemberProvider;
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
  }

  @Override
  public JoinGroupsInteractors get() {
    // Arguments are evaluated left to right, so rejectPendingMemberProvider is asked first and
    // getGroupRelationshipsProvider last. A provider that returns another type fails here with a
    // ClassCastException.
    return newInstance((RejectPendingMember) rejectPendingMemberProvider.get(), (JoinGroup) joinGroupProvider.get(), (LeaveGroup) leaveGroupProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get());
  }

  public static JoinGroupsInteractors_Factory create(
      Provider rejectPendingMemberProvider,
      Provider joinGroupProvider,
      Provider leaveGroupProvider,
      Provider getGroupRelationshipsProvider) {
    return new JoinGroupsInteractors_Factory(rejectPendingMemberProvider,joinGroupProvider,leaveGroupProvider,getGroupRelationshipsProvider);
  }

  public static JoinGroupsInteractors newInstance(
      RejectPendingMember rejectPendingMember, JoinGroup joinGroup,
      LeaveGroup leaveGroup, GetGroupRelationships getGroupRelationships) {
    return new JoinGroupsInteractors(rejectPendingMember,joinGroup,leaveGroup,getGroupRelationships);
  }
}
