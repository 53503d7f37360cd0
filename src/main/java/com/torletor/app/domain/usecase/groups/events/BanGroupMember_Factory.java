/*
 * Supplies BanGroupMember objects, built by newInstance from a GroupsRepository that get()
 * requests from the held provider on every call.
 */
package com.torletor.app.domain.usecase.groups.events;

import app.data.repository.GroupsRepository;

import app.domain.groups.BanGroupMember;

import javax.inject.Provider;

public final class BanGroupMember_Factory implements Provider {
    private final Provider groupsRepositoryProvider;

    @Override
    public BanGroupMember get() {
        return newInstance((GroupsRepository) this.groupsRepositoryProvider.get());
    }

    private BanGroupMember_Factory(Provider groupsRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
    }

    /**
     * This is the only way to obtain the factory, and because it only stores the provider, no
     * repository is requested until get().
     */
    public static BanGroupMember_Factory create(Provider groupsRepositoryProvider) {
        return new BanGroupMember_Factory(groupsRepositoryProvider);
    }

    public static BanGroupMember newInstance(GroupsRepository groupsRepository) {
        return new BanGroupMember(groupsRepository);
    }
}
