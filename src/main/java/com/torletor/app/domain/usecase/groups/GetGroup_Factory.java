/*
 * Supplies GetGroup objects built from two dependencies: get() pulls a GroupsRepository and an
 * UpdateGroupCache from their providers and passes them, in that order, to newInstance, which
 * calls the constructor anew each time.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroup;
import app.usecase.groups.UpdateGroupCache;

import javax.inject.Provider;

public final class GetGroup_Factory implements Provider {
    private final Provider groupsRepositoryProvider;
    private final Provider updateGroupCacheProvider;

    @Override
    public GetGroup get() {
        // The repository provider is asked before the cache provider because Java evaluates
        // arguments left to right, and both casts are checked only at this point.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get(), (UpdateGroupCache) this.updateGroupCacheProvider.get());
    }

    private GetGroup_Factory(Provider groupsRepositoryProvider, Provider updateGroupCacheProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.updateGroupCacheProvider = updateGroupCacheProvider;
    }

    public static GetGroup_Factory create(Provider groupsRepositoryProvider, Provider updateGroupCacheProvider) {
        return new GetGroup_Factory(groupsRepositoryProvider, updateGroupCacheProvider);
    }

    public static GetGroup newInstance(GroupsRepository groupsRepository, UpdateGroupCache updateGroupCache) {
        return new GetGroup(groupsRepository, updateGroupCache);
    }
}
