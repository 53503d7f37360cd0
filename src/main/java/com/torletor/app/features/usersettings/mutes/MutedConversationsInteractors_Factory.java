/*
 * Produces MutedConversationsInteractors by fetching one value from each of three providers and
 * passing them to the constructor. create stores the providers, and newInstance builds from
 * already resolved values without touching any provider.
 */
package com.torletor.app.features.usersettings.mutes;

import app.mutes.MutedConversationsInteractors;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.usecase.status.StatusCacheUpdater;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory extends javax Provider, so get() is the whole contract this class fulfils.
 */
public final class MutedConversationsInteractors_Factory implements Factory<MutedConversationsInteractors> {
    private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;
    private final Provider<StatusCacheUpdater> replaceStatusInFeedItemListProvider;
    private final Provider<UpdateGroupCache> updateGroupCacheProvider;

    @Override
    public MutedConversationsInteractors get() {
        // Arguments go in constructor order (group relationships, group cache update, status cache
        // updater), which differs from the alphabetical field order above; each call builds a new
        // object.
        return newInstance(getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get(), replaceStatusInFeedItemListProvider.get());
    }

    /**
     * Stores the providers unchanged; no value is fetched until get().
     */
    private MutedConversationsInteractors_Factory(Provider<GetGroupRelationships> getGroupRelationshipsProvider, Provider<UpdateGroupCache> updateGroupCacheProvider, Provider<StatusCacheUpdater> replaceStatusInFeedItemListProvider) {
        this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
        this.updateGroupCacheProvider = updateGroupCacheProvider;
        this.replaceStatusInFeedItemListProvider = replaceStatusInFeedItemListProvider;
    }

    public static MutedConversationsInteractors_Factory create(Provider<GetGroupRelationships> getGroupRelationshipsProvider, Provider<UpdateGroupCache> updateGroupCacheProvider, Provider<StatusCacheUpdater> replaceStatusInFeedItemListProvider) {
        return new MutedConversationsInteractors_Factory(getGroupRelationshipsProvider, updateGroupCacheProvider, replaceStatusInFeedItemListProvider);
    }

    public static MutedConversationsInteractors newInstance(GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache, StatusCacheUpdater statusCacheUpdater) {
        return new MutedConversationsInteractors(getGroupRelationships, updateGroupCache, statusCacheUpdater);
    }
}
