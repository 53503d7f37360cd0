/*
 * Produces GetGroupTrendingTagsNext objects: the stored source is read on each get(), and its
 * result is cast to GroupsRepository and handed to newInstance for a new instance.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupTrendingTagsNext;

import javax.inject.Provider;

public final class GetGroupTrendingTagsNext_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private GetGroupTrendingTagsNext_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupTrendingTagsNext get() {
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupTrendingTagsNext_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupTrendingTagsNext_Factory(groupsRepositoryProvider);
    }

    /**
     * Usable without the source when a repository is already at hand. get() ends here as well, so
     * both paths build the object the same way.
     */
    public static GetGroupTrendingTagsNext newInstance(GroupsRepository groupsRepository) {
        return new GetGroupTrendingTagsNext(groupsRepository);
    }
}
