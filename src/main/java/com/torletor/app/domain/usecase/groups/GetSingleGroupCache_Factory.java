/*
 * Produces GetCurrentGroup objects: get() takes a GroupCache from currentGroupsCacheProvider and
 * passes it to newInstance, which constructs a new one on each call.
 */
package com.torletor.app.domain.usecase.groups;

import app.usecase.groups.GetCurrentGroup;

import javax.inject.Provider;

import app.group.GroupCache;

public final class GetSingleGroupCache_Factory implements Provider {
    private final Provider currentGroupsCacheProvider;

    @Override
    public GetCurrentGroup get() {
        // A provider supplying anything other than a GroupCache fails at this cast with
        // ClassCastException when get() runs.
        return newInstance((GroupCache) this.currentGroupsCacheProvider.get());
    }

    private GetSingleGroupCache_Factory(Provider currentGroupsCacheProvider) {
        this.currentGroupsCacheProvider = currentGroupsCacheProvider;
    }

    public static GetSingleGroupCache_Factory create(Provider currentGroupsCacheProvider) {
        return new GetSingleGroupCache_Factory(currentGroupsCacheProvider);
    }

    public static GetCurrentGroup newInstance(GroupCache groupCache) {
        return new GetCurrentGroup(groupCache);
    }
}
