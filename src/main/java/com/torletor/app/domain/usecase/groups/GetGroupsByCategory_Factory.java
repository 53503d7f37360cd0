/*
 * Supplies GetGroupsByCategory objects: get() obtains a GroupsRepository from
 * groupRepositoryProvider and builds a new use case through newInstance.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupsByCategory;

import javax.inject.Provider;

public final class GetGroupsByCategory_Factory implements Provider {
    private final Provider groupRepositoryProvider;

    @Override
    public GetGroupsByCategory get() {
        return newInstance((GroupsRepository) this.groupRepositoryProvider.get());
    }

    private GetGroupsByCategory_Factory(Provider groupRepositoryProvider) {
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    public static GetGroupsByCategory_Factory create(Provider groupRepositoryProvider) {
        return new GetGroupsByCategory_Factory(groupRepositoryProvider);
    }

    /**
     * Static and independent of any provider, so code that already holds a repository can build
     * the use case directly without a factory.
     */
    public static GetGroupsByCategory newInstance(GroupsRepository groupsRepository) {
        return new GetGroupsByCategory(groupsRepository);
    }
}
