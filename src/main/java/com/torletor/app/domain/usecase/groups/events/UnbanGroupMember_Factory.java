package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.UnbanGroupMembers;

import di.Provider;

/**
 * Supplies UnbanGroupMembers (plural) from the groups repository, with a new instance per get().
 */
public final class UnbanGroupMember_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public UnbanGroupMembers get() {
        // The repository provider is asked again on every call.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private UnbanGroupMember_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static UnbanGroupMember_Factory create(Provider groupsRepositoryProvider) {
        return new UnbanGroupMember_Factory(groupsRepositoryProvider);
    }

    public static UnbanGroupMembers newInstance(GroupsRepository groupsRepository) {
        return new UnbanGroupMembers(groupsRepository);
    }
}
