/*
 * Builds GetGroupPendingMembersNext objects on demand: get() reads the stored source, casts the
 * result to GroupsRepository and passes it to newInstance, with no caching between calls.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupPendingMembersNext;

import javax.inject.Provider;

public final class GetGroupPendingMembersNext_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private GetGroupPendingMembersNext_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupPendingMembersNext get() {
        // Two calls give two distinct objects; whether they share one repository depends only on
        // what the source returns.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupPendingMembersNext_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupPendingMembersNext_Factory(groupsRepositoryProvider);
    }

    public static GetGroupPendingMembersNext newInstance(GroupsRepository groupsRepository) {
        return new GetGroupPendingMembersNext(groupsRepository);
    }
}
