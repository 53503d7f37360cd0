/*
 * Supplies GetGroupMediaTimelineNext objects: create() stores a repository source and a
 * user-relationships source, and each get() reads both and passes them through newInstance to the
 * constructor. Nothing is held between calls, so every get() returns a new object.
 */
package com.torletor.app.domain.usecase.groups;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupMediaTimelineNext;

import app.data.repository.GroupsRepository;

import javax.inject.Provider;

/**
 * Combines a repository source and a relationships source into a GetGroupMediaTimelineNext. Both
 * have type Provider, so their order is not checked by the compiler.
 */
public final class GetGroupMediaTimelineNext_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private final Provider getUserRelationshipsProvider;

    private GetGroupMediaTimelineNext_Factory(Provider groupsRepositoryProvider,
                                             Provider getUserRelationshipsProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    }

    @Override
    public GetGroupMediaTimelineNext get() {
        // The repository source is read first, and if it throws, the second is never read. Sources
        // handed over in swapped order fail here with ClassCastException, not at compile time.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get());
    }

    public static GetGroupMediaTimelineNext_Factory create(Provider groupsRepositoryProvider,
                                                           Provider getUserRelationshipsProvider) {
        return new GetGroupMediaTimelineNext_Factory(groupsRepositoryProvider,
                getUserRelationshipsProvider);
    }

    /**
     * The typed parameters make this the path the compiler checks; use it when both objects are
     * already at hand.
     */
    public static GetGroupMediaTimelineNext newInstance(GroupsRepository groupsRepository,
                                                        GetUserRelationships getUserRelationships) {
        return new GetGroupMediaTimelineNext(groupsRepository, getUserRelationships);
    }
}
