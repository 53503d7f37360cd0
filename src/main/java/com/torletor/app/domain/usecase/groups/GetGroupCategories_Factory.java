/*
 * Makes a new GetGroupCategories on each get() call from the GroupsRepository its source returns
 * at that time.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupCategories;

import javax.inject.Provider;

public final class GetGroupCategories_Factory implements Provider {
    private final Provider groupRepositoryProvider;

    private GetGroupCategories_Factory(Provider groupRepositoryProvider) {
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    @Override
    public GetGroupCategories get() {
        return newInstance((GroupsRepository) groupRepositoryProvider.get());
    }

    public static GetGroupCategories_Factory create(Provider groupRepositoryProvider) {
        return new GetGroupCategories_Factory(groupRepositoryProvider);
    }

    /**
     * Direct construction path for callers that hold a repository. get() also goes through it, so
     * changing it changes both paths.
     */
    public static GetGroupCategories newInstance(GroupsRepository groupRepository) {
        return new GetGroupCategories(groupRepository);
    }
}
