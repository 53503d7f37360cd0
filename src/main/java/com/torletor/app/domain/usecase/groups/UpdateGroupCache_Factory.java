/*
 * Supplies UpdateGroupCache objects, each built around a GroupCache obtained from the stored
 * provider on every get() call.
 */
package com.torletor.app.domain.usecase.groups;

import app.usecase.groups.UpdateGroupCache;

import javax.inject.Provider;

import app.group.GroupCache;

public final class UpdateGroupCache_Factory implements Provider {
    private final Provider currentGroupsCacheProvider;

    @Override
    public UpdateGroupCache get() {
        return newInstance((GroupCache) this.currentGroupsCacheProvider.get());
    }

    private UpdateGroupCache_Factory(Provider currentGroupsCacheProvider) {
        this.currentGroupsCacheProvider = currentGroupsCacheProvider;
    }

    /**
     * This is the sole way to construct the factory, since the constructor is private; the
     * provider is stored without being invoked.
     */
    public static UpdateGroupCache_Factory create(Provider currentGroupsCacheProvider) {
        return new UpdateGroupCache_Factory(currentGroupsCacheProvider);
    }

    public static UpdateGroupCache newInstance(GroupCache groupCache) {
        return new UpdateGroupCache(groupCache);
    }
}
