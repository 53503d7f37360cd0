/*
 * Creates a fresh GetGroupPendingMembers per get() call from the GroupsRepository its source
 * yields at that time.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupPendingMembers;

import javax.inject.Provider;

public final class GetGroupPendingMembers_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private GetGroupPendingMembers_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupPendingMembers get() {
        // This cast is the only type check on the raw source: a non-repository object throws
        // ClassCastException, while null passes the cast.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupPendingMembers_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupPendingMembers_Factory(groupsRepositoryProvider);
    }

    public static GetGroupPendingMembers newInstance(GroupsRepository groupsRepository) {
        return new GetGroupPendingMembers(groupsRepository);
    }
}
