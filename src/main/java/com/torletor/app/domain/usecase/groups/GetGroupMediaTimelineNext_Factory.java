package com.torletor.app.domain.usecase.groups;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupMediaTimelineNext;

import app.data.repository.GroupsRepository;

import oe.d_2;

/**
 * Combines a repository source and a relationships source into a GetGroupMediaTimelineNext. Both
 * have type d_2, so their order is not checked by the compiler.
 */
public final class GetGroupMediaTimelineNext_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private final d_2 getUserRelationshipsProvider;

    private GetGroupMediaTimelineNext_Factory(d_2 groupsRepositoryProvider,
                                             d_2 getUserRelationshipsProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    }

    @Override
    public GetGroupMediaTimelineNext get() {
        // Reads the repository source first, then relationships, each cast to its positional type.
        // A swap throws ClassCastException here.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get());
    }

    public static GetGroupMediaTimelineNext_Factory create(d_2 groupsRepositoryProvider,
                                                           d_2 getUserRelationshipsProvider) {
        return new GetGroupMediaTimelineNext_Factory(groupsRepositoryProvider,
                getUserRelationshipsProvider);
    }

    /**
     * Direct construction path. Repository comes first, then GetUserRelationships, as in the
     * constructor call.
     */
    public static GetGroupMediaTimelineNext newInstance(GroupsRepository groupsRepository,
                                                        GetUserRelationships getUserRelationships) {
        return new GetGroupMediaTimelineNext(groupsRepository, getUserRelationships);
    }
}
