/*
 * Supplies TurnOnNotifications objects, each constructed by newInstance from the GroupsRepository
 * that get() takes from the held provider.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import groupactions.TurnOnNotifications;

import di.Provider;

/**
 * Both this class and its stored field use the Provider type imported from di, not javax.inject.
 */
public final class TurnOnNotifications_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public TurnOnNotifications get() {
        // Because the provider is raw, this cast is the only check that the supplied object is a
        // GroupsRepository.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private TurnOnNotifications_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static TurnOnNotifications_Factory create(Provider groupsRepositoryProvider) {
        return new TurnOnNotifications_Factory(groupsRepositoryProvider);
    }

    public static TurnOnNotifications newInstance(GroupsRepository groupsRepository) {
        return new TurnOnNotifications(groupsRepository);
    }
}
