package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupMembers;
import app.usecase.groups.SetGroupMembersAvatars;

import oe.d_2;

/**
 * Two sources feed a GetGroupMembers. The second must yield a SetGroupMembersAvatars despite its
 * field name, and both share type d_2.
 */
public final class GetGroupMembers_Factory implements d_2 {
    private final d_2 groupsRepositoryProvider;

    private final d_2 updateCurrentGroupMemberAvatarsCacheProvider;

    private GetGroupMembers_Factory(d_2 groupsRepositoryProvider,
                                   d_2 updateCurrentGroupMemberAvatarsCacheProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.updateCurrentGroupMemberAvatarsCacheProvider = updateCurrentGroupMemberAvatarsCacheProvider;
    }

    @Override
    public GetGroupMembers get() {
        // The repository is read first, then the avatars source, and each is cast. Swapped sources
        // compile but throw ClassCastException here.
        return newInstance((GroupsRepository) groupsRepositoryProvider.get(), (SetGroupMembersAvatars) updateCurrentGroupMemberAvatarsCacheProvider.get());
    }

    public static GetGroupMembers_Factory create(d_2 groupsRepositoryProvider,
                                                 d_2 updateCurrentGroupMemberAvatarsCacheProvider) {
        return new GetGroupMembers_Factory(groupsRepositoryProvider, updateCurrentGroupMemberAvatarsCacheProvider);
    }

    /**
     * Direct construction path. Repository first, then SetGroupMembersAvatars, matching the
     * GetGroupMembers constructor call.
     */
    public static GetGroupMembers newInstance(GroupsRepository groupsRepository,
                                              SetGroupMembersAvatars updateCurrentGroupMemberAvatarsCache) {
        return new GetGroupMembers(groupsRepository, updateCurrentGroupMemberAvatarsCache);
    }
}
