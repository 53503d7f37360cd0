/*
 * Despite the class name, this supplies GetCurrentGroups objects, each built from a GroupCache
 * read from the stored source on every get() call.
 */
package com.torletor.app.domain.usecase.groups;

import app.usecase.groups.GetCurrentGroups;

import javax.inject.Provider;

import app.group.GroupCache;

public final class GetCurrentGroupMemberAvatarsCache_Factory implements Provider {
    private final Provider currentGroupsCacheProvider;

    private GetCurrentGroupMemberAvatarsCache_Factory(Provider currentGroupsCacheProvider) {
        this.currentGroupsCacheProvider = currentGroupsCacheProvider;
    }

    @Override
    public GetCurrentGroups get() {
        // The source must yield a GroupCache. Anything else throws ClassCastException here, and
        // null is passed through to the constructor.
        return newInstance((GroupCache) currentGroupsCacheProvider.get());
    }

    public static GetCurrentGroupMemberAvatarsCache_Factory create(Provider currentGroupsCacheProvider) {
        return new GetCurrentGroupMemberAvatarsCache_Factory(currentGroupsCacheProvider);
    }

    public static GetCurrentGroups newInstance(GroupCache groupCache) {
        return new GetCurrentGroups(groupCache);
    }
}
