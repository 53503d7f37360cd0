/*
 * Supplies TurnOffNotifications objects: get() asks the stored provider for a GroupsRepository,
 * and newInstance builds a new TurnOffNotifications around it.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import groupactions.TurnOffNotifications;

import di.Provider;

/**
 * Implements the Provider interface imported from di rather than javax.inject, so it fits only
 * where that di interface is expected.
 */
public final class TurnOffNotifications_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public TurnOffNotifications get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private TurnOffNotifications_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static TurnOffNotifications_Factory create(Provider groupsRepositoryProvider) {
        return new TurnOffNotifications_Factory(groupsRepositoryProvider);
    }

    public static TurnOffNotifications newInstance(GroupsRepository groupsRepository) {
        return new TurnOffNotifications(groupsRepository);
    }
}
