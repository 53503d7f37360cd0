/*
 * Supplies UpdateGroupTag objects: get() pulls a GroupsRepository from the provider and passes it
 * to newInstance, which returns a newly constructed use case.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.UpdateGroupTag;

import javax.inject.Provider;

public final class UpdateGroupTag_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public UpdateGroupTag get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private UpdateGroupTag_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static UpdateGroupTag_Factory create(Provider groupsRepositoryProvider) {
        return new UpdateGroupTag_Factory(groupsRepositoryProvider);
    }

    /**
     * Usable on its own, without a factory, whenever a GroupsRepository is already at hand.
     */
    public static UpdateGroupTag newInstance(GroupsRepository groupsRepository) {
        return new UpdateGroupTag(groupsRepository);
    }
}
