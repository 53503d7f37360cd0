/*
 * Supplies GetGroupRelationships objects built around a GroupsRepository, reading the stored
 * source anew and constructing a new instance on every get().
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupRelationships;

import javax.inject.Provider;

public final class GetGroupRelationships_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private GetGroupRelationships_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupRelationships get() {
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupRelationships_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupRelationships_Factory(groupsRepositoryProvider);
    }

    /**
     * Also serves callers that already hold a repository. get() goes through here too, so both
     * paths build the object the same way.
     */
    public static GetGroupRelationships newInstance(GroupsRepository groupsRepository) {
        return new GetGroupRelationships(groupsRepository);
    }
}
