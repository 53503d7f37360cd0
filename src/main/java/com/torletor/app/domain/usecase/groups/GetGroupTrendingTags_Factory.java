/*
 * Supplies GetGroupTrendingTags objects: get() asks the stored provider for a GroupsRepository and
 * hands it to newInstance, which constructs a new use case on every call.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupTrendingTags;

import javax.inject.Provider;

public final class GetGroupTrendingTags_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public GetGroupTrendingTags get() {
        // With a raw Provider this cast is the only type check, so a provider of the wrong type
        // fails here with ClassCastException and not when the factory is created.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private GetGroupTrendingTags_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static GetGroupTrendingTags_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupTrendingTags_Factory(groupsRepositoryProvider);
    }

    public static GetGroupTrendingTags newInstance(GroupsRepository groupsRepository) {
        return new GetGroupTrendingTags(groupsRepository);
    }
}
