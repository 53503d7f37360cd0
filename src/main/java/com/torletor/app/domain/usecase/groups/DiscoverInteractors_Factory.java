/*
 * Assembles a DiscoverInteractors from a GetUserRelationships, a GetGroupRelationships and an
 * UpdateGroupCache. create() stores one source per collaborator, get() reads all three, and
 * newInstance passes them to the constructor in that order. Each get() queries every source once
 * and returns a new object.
 */
package com.torletor.app.domain.usecase.groups;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.DiscoverInteractors;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import javax.inject.Provider;

/**
 * Combines three sources into one DiscoverInteractors. All three share type Provider, so the compiler
 * cannot catch two of them swapped.
 */
public final class DiscoverInteractors_Factory implements Provider {
    private final Provider getUserRelationshipsProvider;

    private final Provider getGroupRelationshipsProvider;

    private final Provider updateGroupCacheProvider;

    private DiscoverInteractors_Factory(Provider getUserRelationshipsProvider,
                                       Provider getGroupRelationshipsProvider, Provider updateGroupCacheProvider) {
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
        this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
        this.updateGroupCacheProvider = updateGroupCacheProvider;
    }

    @Override
    public DiscoverInteractors get() {
        // Arguments are evaluated left to right, so the user relationships source is read first
        // and the cache updater last. If the second source throws, the third is never read and
        // nothing is built.
        return newInstance((GetUserRelationships) getUserRelationshipsProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(),
                (UpdateGroupCache) updateGroupCacheProvider.get());
    }

    public static DiscoverInteractors_Factory create(Provider getUserRelationshipsProvider,
                                                     Provider getGroupRelationshipsProvider,
                                                     Provider updateGroupCacheProvider) {
        return new DiscoverInteractors_Factory(getUserRelationshipsProvider, getGroupRelationshipsProvider,
                updateGroupCacheProvider);
    }

    /**
     * These parameters are typed, so a mismatch between get()'s casts and this order is caught at
     * compile time; the order of the sources is not.
     */
    public static DiscoverInteractors newInstance(GetUserRelationships getUserRelationships,
                                                  GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache) {
        return new DiscoverInteractors(getUserRelationships, getGroupRelationships,
                updateGroupCache);
    }
}
