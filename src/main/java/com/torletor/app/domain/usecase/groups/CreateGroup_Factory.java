/*
 * Makes CreateGroup objects, one per get() call, each built from whatever GroupsRepository the
 * stored source hands back at that moment.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.CreateGroup;

import javax.inject.Provider;

public final class CreateGroup_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private CreateGroup_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public CreateGroup get() {
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    /**
     * Only route to a factory instance, since the constructor is private; the source is stored as
     * given, unchecked.
     */
    public static CreateGroup_Factory create(Provider groupsRepositoryProvider) {
        return new CreateGroup_Factory(groupsRepositoryProvider);
    }

    public static CreateGroup newInstance(GroupsRepository groupsRepository) {
        return new CreateGroup(groupsRepository);
    }
}
