/*
 * Supplies GetGroupMembers objects from two sources, a GroupsRepository and an avatar-setting
 * collaborator. create() stores them, each get() reads both and passes the results to newInstance,
 * and newInstance hands them to the constructor in that order. A new object comes back every time.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupMembers;
import app.usecase.groups.SetGroupMembersAvatars;

import javax.inject.Provider;

/**
 * Two sources feed a GetGroupMembers. The second must yield a SetGroupMembersAvatars despite its
 * field name, and both share type Provider.
 */
public final class GetGroupMembers_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    private final Provider updateCurrentGroupMemberAvatarsCacheProvider;

    private GetGroupMembers_Factory(Provider groupsRepositoryProvider,
                                   Provider updateCurrentGroupMemberAvatarsCacheProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.updateCurrentGroupMemberAvatarsCacheProvider = updateCurrentGroupMemberAvatarsCacheProvider;
    }

    @Override
    public GetGroupMembers get() {
        // The repository source is read first. A ClassCastException or other failure from it means
        // the avatar source is never read and nothing is built.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get(), (SetGroupMembersAvatars) updateCurrentGroupMemberAvatarsCacheProvider.get());
    }

    public static GetGroupMembers_Factory create(Provider groupsRepositoryProvider,
                                                 Provider updateCurrentGroupMemberAvatarsCacheProvider) {
        return new GetGroupMembers_Factory(groupsRepositoryProvider, updateCurrentGroupMemberAvatarsCacheProvider);
    }

    /**
     * Takes already-typed objects, so no cast can fail on this path.
     */
    public static GetGroupMembers newInstance(GroupsRepository groupsRepository,
                                              SetGroupMembersAvatars updateCurrentGroupMemberAvatarsCache) {
        return new GetGroupMembers(groupsRepository, updateCurrentGroupMemberAvatarsCache);
    }
}
