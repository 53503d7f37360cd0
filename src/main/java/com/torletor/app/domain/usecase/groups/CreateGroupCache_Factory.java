/*
 * Despite the class name, this yields SaveGroup objects: each get() casts what the source returns
 * to GroupsRepository and passes it to newInstance, which builds a new SaveGroup.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.SaveGroup;

import javax.inject.Provider;

public final class CreateGroupCache_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private CreateGroupCache_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public SaveGroup get() {
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static CreateGroupCache_Factory create(Provider groupsRepositoryProvider) {
        return new CreateGroupCache_Factory(groupsRepositoryProvider);
    }

    /**
     * Callers holding a repository can build a SaveGroup here directly, without the source.
     */
    public static SaveGroup newInstance(GroupsRepository groupsRepository) {
        return new SaveGroup(groupsRepository);
    }
}
