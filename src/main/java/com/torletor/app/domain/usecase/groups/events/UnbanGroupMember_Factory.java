/*
 * Builds UnbanGroupMember objects: get() asks the stored provider for a GroupsRepository and
 * passes it to newInstance, which calls the UnbanGroupMember constructor.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.UnbanGroupMember;

import javax.inject.Provider;

/**
 * Supplies UnbanGroupMember (plural) from the groups repository, with a new instance per get().
 */
public final class UnbanGroupMember_Factory implements Provider {
    /**
     * Because this provider is raw, the GroupsRepository cast in get() is the only type check, and
     * a mismatch surfaces as ClassCastException on the first call.
     */
    private final Provider groupsRepositoryProvider;

    @Override
    public UnbanGroupMember get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private UnbanGroupMember_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static UnbanGroupMember_Factory create(Provider groupsRepositoryProvider) {
        return new UnbanGroupMember_Factory(groupsRepositoryProvider);
    }

    public static UnbanGroupMember newInstance(GroupsRepository groupsRepository) {
        return new UnbanGroupMember(groupsRepository);
    }
}
