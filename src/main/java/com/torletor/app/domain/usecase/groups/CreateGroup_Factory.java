package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.CreateGroup;

import oe.d_2;

/**
 * Builds a CreateGroup from one source that must yield a GroupsRepository.
 */
public final class CreateGroup_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private CreateGroup_Factory(d_2 groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public CreateGroup get() {
        // The source is read on each call and a new CreateGroup is returned every time. A wrongly
        // typed source throws ClassCastException.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static CreateGroup_Factory create(d_2 groupsRepositoryProvider) {
        return new CreateGroup_Factory(groupsRepositoryProvider);
    }

    /**
     * Direct construction path that skips the source.
     */
    public static CreateGroup newInstance(GroupsRepository groupsRepository) {
        return new CreateGroup(groupsRepository);
    }
}
