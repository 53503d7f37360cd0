/*
 * Produces GroupOpener objects from a GroupsRepository and a NavHandler: get() pulls one value
 * from each provider and passes both, repository first, to newInstance, which constructs a new
 * GroupOpener per call.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.navhost.NavHandler;

import app.domain.groups.GroupOpener;

import javax.inject.Provider;

/**
 * The providers here are typed with generics, so get() needs no casts, and a provider of the wrong
 * type is rejected when the code compiles rather than when it runs.
 */
public final class ManageGroup_Factory implements Provider<GroupOpener> {
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<NavHandler> navHandlerProvider;

    @Override
    public GroupOpener get() {
        return newInstance(this.groupsRepositoryProvider.get(), this.navHandlerProvider.get());
    }

    private ManageGroup_Factory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<NavHandler> navHandlerProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.navHandlerProvider = navHandlerProvider;
    }

    public static ManageGroup_Factory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<NavHandler> navHandlerProvider) {
        return new ManageGroup_Factory(groupsRepositoryProvider, navHandlerProvider);
    }

    public static GroupOpener newInstance(GroupsRepository groupsRepository, NavHandler navHandler) {
        return new GroupOpener(groupsRepository, navHandler);
    }
}
