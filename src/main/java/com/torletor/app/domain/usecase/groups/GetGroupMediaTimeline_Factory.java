/*
 * Produces a new GetGroupMediaTimeline on each get() call by reading a GroupsRepository source and
 * a GetUserRelationships source and passing both to newInstance, which calls the constructor with
 * them in that order.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupMediaTimeline;

import javax.inject.Provider;

/**
 * Combines a repository source and a relationships source into a GetGroupMediaTimeline. The
 * compiler cannot tell the two Provider parameters apart.
 */
public final class GetGroupMediaTimeline_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private final Provider getUserRelationshipsProvider;

    private GetGroupMediaTimeline_Factory(Provider groupsRepositoryProvider,
                                         Provider getUserRelationshipsProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    }

    @Override
    public GetGroupMediaTimeline get() {
        // Java evaluates these left to right, so the repository source is always read first. A
        // wrong type from either source throws ClassCastException and no timeline is built.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get());
    }

    /**
     * The only public way to build this factory. Both sources are stored unchecked, so a null one
     * fails with NullPointerException once get() reads it.
     */
    public static GetGroupMediaTimeline_Factory create(Provider groupsRepositoryProvider,
                                                       Provider getUserRelationshipsProvider) {
        return new GetGroupMediaTimeline_Factory(groupsRepositoryProvider, getUserRelationshipsProvider);
    }

    public static GetGroupMediaTimeline newInstance(GroupsRepository groupsRepository,
                                                    GetUserRelationships getUserRelationships) {
        return new GetGroupMediaTimeline(groupsRepository, getUserRelationships);
    }
}
