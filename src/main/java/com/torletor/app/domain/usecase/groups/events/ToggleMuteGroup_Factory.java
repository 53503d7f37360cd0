/*
 * Produces ToggleMuteGroup objects from a GroupsRepository and a GroupRelationshipStore: get()
 * pulls each from its provider and passes them, repository first, to newInstance, which constructs
 * a new ToggleMuteGroup per call.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.ToggleMuteGroup;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

public final class ToggleMuteGroup_Factory implements Provider {
    /**
     * This field is declared before the repository provider, yet create and the constructor take
     * the repository provider first; both are raw, so swapping them in create still compiles and
     * fails only at get() with ClassCastException.
     */
    private final Provider groupRelationshipsCacheProvider;
    private final Provider groupsRepositoryProvider;

    @Override
    public ToggleMuteGroup get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get(), (GroupRelationshipStore) this.groupRelationshipsCacheProvider.get());
    }

    private ToggleMuteGroup_Factory(Provider groupsRepositoryProvider, Provider groupRelationshipsCacheProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    }

    public static ToggleMuteGroup_Factory create(Provider groupsRepositoryProvider, Provider groupRelationshipsCacheProvider) {
        return new ToggleMuteGroup_Factory(groupsRepositoryProvider, groupRelationshipsCacheProvider);
    }

    public static ToggleMuteGroup newInstance(GroupsRepository groupsRepository, GroupRelationshipStore groupRelationshipStore) {
        return new ToggleMuteGroup(groupsRepository, groupRelationshipStore);
    }
}
