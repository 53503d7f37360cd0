package com.torletor.app.domain.usecase.groups;

import app.usecase.groups.GetCurrentGroups;

import oe.d_2;

import app.group.GroupCache;

/**
 * Despite the class name, the product is a GetCurrentGroups built on a GroupCache.
 */
public final class GetCurrentGroupMemberAvatarsCache_Factory implements d_2 {
    private final d_2 currentGroupsCacheProvider;

    private GetCurrentGroupMemberAvatarsCache_Factory(d_2 currentGroupsCacheProvider) {
        this.currentGroupsCacheProvider = currentGroupsCacheProvider;
    }

    @Override
    public GetCurrentGroups get() {
        // A new GetCurrentGroups is built on every call. The source must yield a GroupCache or the
        // cast throws ClassCastException.
        return newInstance((GroupCache) currentGroupsCacheProvider.get());
    }

    public static GetCurrentGroupMemberAvatarsCache_Factory create(d_2 currentGroupsCacheProvider) {
        return new GetCurrentGroupMemberAvatarsCache_Factory(currentGroupsCacheProvider);
    }

    /**
     * Builds directly from a GroupCache without the source field.
     */
    public static GetCurrentGroups newInstance(GroupCache groupCache) {
        return new GetCurrentGroups(groupCache);
    }
}
