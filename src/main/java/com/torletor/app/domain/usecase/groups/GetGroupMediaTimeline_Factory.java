package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupMediaTimeline;

import oe.d_2;

/**
 * Combines a repository source and a relationships source into a GetGroupMediaTimeline. The
 * compiler cannot tell the two d_2 parameters apart.
 */
public final class GetGroupMediaTimeline_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private final d_2 getUserRelationshipsProvider;

    private GetGroupMediaTimeline_Factory(d_2 groupsRepositoryProvider,
                                         d_2 getUserRelationshipsProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    }

    @Override
    public GetGroupMediaTimeline get() {
        // Sources are read left to right and cast. Passing them in the wrong order compiles but
        // fails here at run time.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get());
    }

    public static GetGroupMediaTimeline_Factory create(d_2 groupsRepositoryProvider,
                                                       d_2 getUserRelationshipsProvider) {
        return new GetGroupMediaTimeline_Factory(groupsRepositoryProvider, getUserRelationshipsProvider);
    }

    /**
     * Direct construction path taking the repository first, then GetUserRelationships.
     */
    public static GetGroupMediaTimeline newInstance(GroupsRepository groupsRepository,
                                                    GetUserRelationships getUserRelationships) {
        return new GetGroupMediaTimeline(groupsRepository, getUserRelationships);
    }
}
