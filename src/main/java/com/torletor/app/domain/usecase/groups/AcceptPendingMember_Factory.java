/*
 * Produces AcceptPendingMember objects from a GroupsRepository source, implementing plain Provider
 * rather than Dagger's Factory. Each get() reads the source and builds a new instance through
 * newInstance.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.AcceptPendingMember;

import javax.inject.Provider;

public final class AcceptPendingMember_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private AcceptPendingMember_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    @Override
    public AcceptPendingMember get() {
        // This cast is the only type check on the raw source, and anything but a GroupsRepository
        // throws ClassCastException here.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get());
    }

    public static AcceptPendingMember_Factory create(Provider groupsRepositoryProvider) {
        return new AcceptPendingMember_Factory(groupsRepositoryProvider);
    }

    public static AcceptPendingMember newInstance(GroupsRepository groupsRepository) {
        return new AcceptPendingMember(groupsRepository);
    }
}
