/*
 * Supplies UpdateGroup objects, each made by newInstance from the GroupsRepository that the stored
 * provider returns at get() time.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.UpdateGroup;

import javax.inject.Provider;

public final class UpdateGroup_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public UpdateGroup get() {
        // Each call yields a separate UpdateGroup; nothing here keeps a reference to an earlier
        // instance.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private UpdateGroup_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static UpdateGroup_Factory create(Provider groupsRepositoryProvider) {
        return new UpdateGroup_Factory(groupsRepositoryProvider);
    }

    public static UpdateGroup newInstance(GroupsRepository groupsRepository) {
        return new UpdateGroup(groupsRepository);
    }
}
