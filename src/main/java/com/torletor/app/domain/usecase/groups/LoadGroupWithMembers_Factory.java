/*
 * Builds LoadGroupWithMembers from five dependencies: a GroupsRepository and four other group use
 * cases (GetGroupMembers, LookupGroup, GetGroupPendingMembers, GetGroupRelationships). get() asks
 * each provider once per call and passes the results to newInstance, which constructs a new use
 * case each time. All five providers share the raw Provider type, so the parameter order of create
 * is the only thing that ties a provider to its role.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupMembers;
import app.usecase.groups.GetGroupPendingMembers;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.LoadGroupWithMembers;
import app.usecase.groups.LookupGroup;

import javax.inject.Provider;

public final class LoadGroupWithMembers_Factory implements Provider {
    /**
     * Fields are declared alphabetically, but create, the constructor and newInstance all take
     * repository, members, lookup, pending, relationships in that order.
     */
    private final Provider getGroupMembersProvider;
    private final Provider getGroupPendingMembersProvider;
    private final Provider getGroupRelationshipsProvider;
    private final Provider groupsRepositoryProvider;
    private final Provider lookupGroupProvider;

    @Override
    public LoadGroupWithMembers get() {
        // Arguments are evaluated left to right, so the providers are called in constructor order
        // and not in field order; a provider passed in the wrong slot to create is caught only
        // here, as a ClassCastException.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get(), (GetGroupMembers) this.getGroupMembersProvider.get(), (LookupGroup) this.lookupGroupProvider.get(), (GetGroupPendingMembers) this.getGroupPendingMembersProvider.get(), (GetGroupRelationships) this.getGroupRelationshipsProvider.get());
    }

    private LoadGroupWithMembers_Factory(Provider groupsRepositoryProvider, Provider getGroupMembersProvider, Provider lookupGroupProvider, Provider getGroupPendingMembersProvider, Provider getGroupRelationshipsProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getGroupMembersProvider = getGroupMembersProvider;
        this.lookupGroupProvider = lookupGroupProvider;
        this.getGroupPendingMembersProvider = getGroupPendingMembersProvider;
        this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    }

    public static LoadGroupWithMembers_Factory create(Provider groupsRepositoryProvider, Provider getGroupMembersProvider, Provider lookupGroupProvider, Provider getGroupPendingMembersProvider, Provider getGroupRelationshipsProvider) {
        return new LoadGroupWithMembers_Factory(groupsRepositoryProvider, getGroupMembersProvider, lookupGroupProvider, getGroupPendingMembersProvider, getGroupRelationshipsProvider);
    }

    public static LoadGroupWithMembers newInstance(GroupsRepository groupsRepository, GetGroupMembers getGroupMembers, LookupGroup lookupGroup, GetGroupPendingMembers getGroupPendingMembers, GetGroupRelationships getGroupRelationships) {
        return new LoadGroupWithMembers(groupsRepository, getGroupMembers, lookupGroup, getGroupPendingMembers, getGroupRelationships);
    }
}
