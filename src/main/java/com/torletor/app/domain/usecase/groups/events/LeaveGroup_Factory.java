/*
 * Supplies LeaveGroup objects, each constructed by newInstance from the GroupsRepository that the
 * stored provider returns when get() runs.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.LeaveGroup;

import javax.inject.Provider;

public final class LeaveGroup_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public LeaveGroup get() {
        // Returns a new LeaveGroup on each call; the factory keeps no reference to what it
        // produced.
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private LeaveGroup_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    public static LeaveGroup_Factory create(Provider groupsRepositoryProvider) {
        return new LeaveGroup_Factory(groupsRepositoryProvider);
    }

    public static LeaveGroup newInstance(GroupsRepository groupsRepository) {
        return new LeaveGroup(groupsRepository);
    }
}
