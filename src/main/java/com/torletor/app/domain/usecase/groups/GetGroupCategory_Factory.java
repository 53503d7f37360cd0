/*
 * Although named for a single category, this yields GroupRepositoryHolder objects, each wrapping
 * the GroupsRepository its source returns when get() runs. It implements Dagger's Factory, so it
 * fits wherever a typed Provider of that holder is wanted.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import app.usecase.groups.GroupRepositoryHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetGroupCategory_Factory implements Factory<GroupRepositoryHolder> {
    private final Provider groupRepositoryProvider;

    private GetGroupCategory_Factory(Provider groupRepositoryProvider) {
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    @Override
    public GroupRepositoryHolder get() {
        // The source is a raw Provider, so the repository type is checked only by this cast.
        return newInstance((GroupsRepository) groupRepositoryProvider.get());
    }

    public static GetGroupCategory_Factory create(Provider groupRepositoryProvider) {
        return new GetGroupCategory_Factory(groupRepositoryProvider);
    }

    public static GroupRepositoryHolder newInstance(GroupsRepository groupRepository) {
        return new GroupRepositoryHolder(groupRepository);
    }
}
