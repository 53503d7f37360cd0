package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupMembersNext;

import oe.d_2;

/**
 * Builds a GetGroupMembersNext from one source that must yield a GroupsRepository.
 */
public final class GetGroupMembersNext_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private GetGroupMembersNext_Factory(d_2 groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupMembersNext get() {
        // Each call reads the source again and returns a new GetGroupMembersNext. A wrongly typed
        // source throws ClassCastException.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupMembersNext_Factory create(d_2 groupsRepositoryProvider) {
        return new GetGroupMembersNext_Factory(groupsRepositoryProvider);
    }

    /**
     * Builds directly from a repository, bypassing the source.
     */
    public static GetGroupMembersNext newInstance(GroupsRepository groupsRepository) {
        return new GetGroupMembersNext(groupsRepository);
    }
}
