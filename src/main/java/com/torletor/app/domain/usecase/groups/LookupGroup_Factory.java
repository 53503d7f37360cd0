/*
 * Supplies LookupGroup objects, each constructed by newInstance from the GroupsRepository that
 * get() pulls from the stored provider.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.LookupGroup;

import javax.inject.Provider;

public final class LookupGroup_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public LookupGroup get() {
        // Nothing is cached: every call requests the repository from the provider again and
        // returns a distinct LookupGroup.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private LookupGroup_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static LookupGroup_Factory create(Provider groupsRepositoryProvider) {
        return new LookupGroup_Factory(groupsRepositoryProvider);
    }

    public static LookupGroup newInstance(GroupsRepository groupsRepository) {
        return new LookupGroup(groupsRepository);
    }
}
