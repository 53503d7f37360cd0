package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupTrendingTagsNext;

import oe.d_2;

/**
 * Builds a GetGroupTrendingTagsNext from one source that must yield a GroupsRepository.
 */
public final class GetGroupTrendingTagsNext_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private GetGroupTrendingTagsNext_Factory(d_2 groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupTrendingTagsNext get() {
        // The source is read and cast on every call, returning a new GetGroupTrendingTagsNext. A
        // mismatched type throws ClassCastException here.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupTrendingTagsNext_Factory create(d_2 groupsRepositoryProvider) {
        return new GetGroupTrendingTagsNext_Factory(groupsRepositoryProvider);
    }

    /**
     * Direct construction path that takes the repository itself.
     */
    public static GetGroupTrendingTagsNext newInstance(GroupsRepository groupsRepository) {
        return new GetGroupTrendingTagsNext(groupsRepository);
    }
}
