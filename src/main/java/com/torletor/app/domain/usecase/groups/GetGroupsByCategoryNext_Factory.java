/*
 * Supplies GetGroupsByCategoryNext objects, each made by newInstance from the GroupsRepository
 * that get() draws from the held provider.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GetGroupsByCategoryNext;

import javax.inject.Provider;

public final class GetGroupsByCategoryNext_Factory implements Provider {
    private final Provider groupRepositoryProvider;

    @Override
    public GetGroupsByCategoryNext get() {
        return newInstance((GroupsRepository) this.groupRepositoryProvider.get());
    }

    /**
     * Private, so create is the sole way to build a factory; the provider is only stored here and
     * is first called when get() runs.
     */
    private GetGroupsByCategoryNext_Factory(Provider groupRepositoryProvider) {
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    public static GetGroupsByCategoryNext_Factory create(Provider groupRepositoryProvider) {
        return new GetGroupsByCategoryNext_Factory(groupRepositoryProvider);
    }

    public static GetGroupsByCategoryNext newInstance(GroupsRepository groupsRepository) {
        return new GetGroupsByCategoryNext(groupsRepository);
    }
}
