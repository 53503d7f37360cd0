/*
 * Supplies AssignModeratorRole objects: each get() reads a GroupsRepository from the stored
 * provider and constructs a new AssignModeratorRole from it via newInstance.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.AssignModeratorRole;

import javax.inject.Provider;

public final class AssignModeratorRole_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public AssignModeratorRole get() {
        // The cast to GroupsRepository goes unchecked at build time because the provider is raw,
        // so the wrong type throws ClassCastException here.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private AssignModeratorRole_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static AssignModeratorRole_Factory create(Provider groupsRepositoryProvider) {
        return new AssignModeratorRole_Factory(groupsRepositoryProvider);
    }

    public static AssignModeratorRole newInstance(GroupsRepository groupsRepository) {
        return new AssignModeratorRole(groupsRepository);
    }
}
