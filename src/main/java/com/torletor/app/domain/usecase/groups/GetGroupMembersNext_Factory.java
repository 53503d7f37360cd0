/*
 * Hands out a new GetGroupMembersNext for each get() call, built from the GroupsRepository the
 * stored source returns at that moment.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupMembersNext;

import javax.inject.Provider;

public final class GetGroupMembersNext_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private GetGroupMembersNext_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupMembersNext get() {
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    /**
     * Sole entry point, since the constructor is private; the source is stored without checks and
     * read only when get() runs.
     */
    public static GetGroupMembersNext_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupMembersNext_Factory(groupsRepositoryProvider);
    }

    public static GetGroupMembersNext newInstance(GroupsRepository groupsRepository) {
        return new GetGroupMembersNext(groupsRepository);
    }
}
