/*
 * Supplies RejectPendingMember objects: get() obtains a GroupsRepository from the stored provider,
 * and newInstance constructs a new RejectPendingMember with it.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.RejectPendingMember;

import javax.inject.Provider;

public final class RejectPendingMember_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public RejectPendingMember get() {
        // A provider that returns something other than a GroupsRepository fails at this cast,
        // which happens when get() is called and not when create is.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private RejectPendingMember_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static RejectPendingMember_Factory create(Provider groupsRepositoryProvider) {
        return new RejectPendingMember_Factory(groupsRepositoryProvider);
    }

    public static RejectPendingMember newInstance(GroupsRepository groupsRepository) {
        return new RejectPendingMember(groupsRepository);
    }
}
