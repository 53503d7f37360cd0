/*
 * Supplies RemoveModeratorRole objects, each built by newInstance from the GroupsRepository that
 * get() draws from the held provider.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.RemoveModeratorRole;

import javax.inject.Provider;

public final class RemoveModeratorRole_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public RemoveModeratorRole get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private RemoveModeratorRole_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    /**
     * This is the sole way to make the factory; the provider is stored untouched and is called
     * only from get(), once for each instance produced.
     */
    public static RemoveModeratorRole_Factory create(Provider groupsRepositoryProvider) {
        return new RemoveModeratorRole_Factory(groupsRepositoryProvider);
    }

    public static RemoveModeratorRole newInstance(GroupsRepository groupsRepository) {
        return new RemoveModeratorRole(groupsRepository);
    }
}
