/*
 * Produces GetGroupsStream objects: each get() fetches a GroupsRepository from the stored provider
 * and builds a new GetGroupsStream from it via newInstance.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupsStream;

import javax.inject.Provider;

public final class LoadGroupWithMembersCache_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public GetGroupsStream get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private LoadGroupWithMembersCache_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    /**
     * This is the only way to make this factory; it keeps the given provider unused until get(),
     * so no repository is requested when the factory is created.
     */
    public static LoadGroupWithMembersCache_Factory create(Provider groupsRepositoryProvider) {
        return new LoadGroupWithMembersCache_Factory(groupsRepositoryProvider);
    }

    public static GetGroupsStream newInstance(GroupsRepository groupsRepository) {
        return new GetGroupsStream(groupsRepository);
    }
}
