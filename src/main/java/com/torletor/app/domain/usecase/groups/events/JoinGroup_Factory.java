/*
 * Supplies JoinGroup objects: get() fetches a GroupsRepository from the provider, and newInstance
 * constructs a new JoinGroup around it.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.JoinGroup;

import javax.inject.Provider;

public final class JoinGroup_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public JoinGroup get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private JoinGroup_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static JoinGroup_Factory create(Provider groupsRepositoryProvider) {
        return new JoinGroup_Factory(groupsRepositoryProvider);
    }

    /**
     * Static and independent of the factory's state, so a JoinGroup can be built directly from a
     * repository the caller already has.
     */
    public static JoinGroup newInstance(GroupsRepository groupsRepository) {
        return new JoinGroup(groupsRepository);
    }
}
