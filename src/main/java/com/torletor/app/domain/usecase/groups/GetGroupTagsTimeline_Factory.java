/*
 * Makes a new GetGroupTagsTimeline each time get() is called, wrapping the GroupsRepository its
 * source returns at that point.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupTagsTimeline;

import javax.inject.Provider;

public final class GetGroupTagsTimeline_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private GetGroupTagsTimeline_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public GetGroupTagsTimeline get() {
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    /**
     * The private constructor makes this the way in. A null source is stored as is and fails with
     * NullPointerException only when get() reads it.
     */
    public static GetGroupTagsTimeline_Factory create(Provider groupsRepositoryProvider) {
        return new GetGroupTagsTimeline_Factory(groupsRepositoryProvider);
    }

    public static GetGroupTagsTimeline newInstance(GroupsRepository groupsRepository) {
        return new GetGroupTagsTimeline(groupsRepository);
    }
}
