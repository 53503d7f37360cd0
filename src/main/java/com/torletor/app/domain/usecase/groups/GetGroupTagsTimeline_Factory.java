package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupTagsTimeline;

import oe.d_2;

/**
 * Builds a GetGroupTagsTimeline from one source that must yield a GroupsRepository.
 */
public final class GetGroupTagsTimeline_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private GetGroupTagsTimeline_Factory(d_2 groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupTagsTimeline get() {
        // Each call reads the source again and builds a new GetGroupTagsTimeline. A wrong type
        // surfaces only here as ClassCastException.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static GetGroupTagsTimeline_Factory create(d_2 groupsRepositoryProvider) {
        return new GetGroupTagsTimeline_Factory(groupsRepositoryProvider);
    }

    /**
     * Builds directly from a repository, without the source.
     */
    public static GetGroupTagsTimeline newInstance(GroupsRepository groupsRepository) {
        return new GetGroupTagsTimeline(groupsRepository);
    }
}
