/*
 * Produces SetGroupMembersAvatars objects: get() takes a GroupCache from the held provider and
 * hands it to newInstance, which builds a new one per call.
 */
package com.torletor.app.domain.usecase.groups;

import app.usecase.groups.SetGroupMembersAvatars;

import javax.inject.Provider;

import app.group.GroupCache;

public final class UpdateCurrentGroupMemberAvatarsCache_Factory implements Provider {
    private final Provider currentGroupsCacheProvider;

    @Override
    public SetGroupMembersAvatars get() {
        // The raw provider's result is cast to GroupCache here, so a mismatched provider is
        // reported only when get() is first called.
        return newInstance((GroupCache) this.currentGroupsCacheProvider.get());
    }

    private UpdateCurrentGroupMemberAvatarsCache_Factory(Provider currentGroupsCacheProvider) {
        this.currentGroupsCacheProvider = currentGroupsCacheProvider;
    }

    public static UpdateCurrentGroupMemberAvatarsCache_Factory create(Provider currentGroupsCacheProvider) {
        return new UpdateCurrentGroupMemberAvatarsCache_Factory(currentGroupsCacheProvider);
    }

    public static SetGroupMembersAvatars newInstance(GroupCache groupCache) {
        return new SetGroupMembersAvatars(groupCache);
    }
}
