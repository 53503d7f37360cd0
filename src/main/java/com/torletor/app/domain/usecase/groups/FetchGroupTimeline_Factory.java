/*
 * Builds FetchGroupTimeline objects from nine collaborators: the timeline and groups repositories,
 * user and group relationship lookups, a GroupRelationshipStore, a UserRelationshipsCache, an
 * UpdateGroupCache, a VideoAttachmentRegistrar and an AdQueueManager. create() keeps one untyped
 * source per collaborator. Each get() reads all nine, casts each result and hands them to
 * newInstance, which passes them to the constructor in the same order. Nothing is cached here, so
 * every get() triggers nine source reads and yields a new instance.
 */
package com.torletor.app.domain.usecase.groups;

import app.data.repository.GroupsRepository;

import timeline.TimelineRepository;

import app.usecase.accounts.GetUserRelationships;

import app.groups.GroupRelationshipStore;
import app.usecase.groups.FetchGroupTimeline;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

import ads.AdQueueManager;

import relationships.UserRelationshipsCache;

public final class FetchGroupTimeline_Factory implements Provider {
    private final Provider timelineRepositoryProvider;

    private final Provider groupsRepositoryProvider;

    private final Provider getUserRelationshipsProvider;

    private final Provider getGroupRelationshipsProvider;

    /**
     * Must yield a GroupRelationshipStore, which get() passes as the fifth argument.
     */
    private final Provider groupRelationshipsCacheProvider;

    private final Provider userRelationshipsCacheProvider;

    /**
     * Must yield an UpdateGroupCache; get() casts it to that type.
     */
    private final Provider updateGroupCacheProvider;

    private final Provider registerVideoAttachmentsProvider;

    /**
     * Unlike in the next-page group timeline factory, the AdQueueManager source comes last here,
     * after the video registrar.
     */
    private final Provider adQueueManagerProvider;

    /**
     * All nine parameters share type Provider, so the compiler cannot catch a transposed pair. Keep
     * this order in step with create() and the casts in get().
     */
    private FetchGroupTimeline_Factory(Provider timelineRepositoryProvider, Provider groupsRepositoryProvider,
                                      Provider getUserRelationshipsProvider,
                                      Provider getGroupRelationshipsProvider,
                                      Provider groupRelationshipsCacheProvider,
                                      Provider userRelationshipsCacheProvider,
                                      Provider updateGroupCacheProvider,
                                      Provider registerVideoAttachmentsProvider,
                                      Provider adQueueManagerProvider) {
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
        this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
        this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
        this.updateGroupCacheProvider = updateGroupCacheProvider;
        this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
        this.adQueueManagerProvider = adQueueManagerProvider;
    }

    @Override
    public FetchGroupTimeline get() {
        // Sources are read left to right, the timeline repository first and the ad queue last. For
        // example, if the fourth source returns something other than a GetGroupRelationships, its
        // ClassCastException means sources five to nine are never read and no FetchGroupTimeline
        // is built.
        return newInstance((TimelineRepository) timelineRepositoryProvider.get(), (GroupsRepository) groupsRepositoryProvider.get(),
                (GetUserRelationships) getUserRelationshipsProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(),
                (GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (UserRelationshipsCache) userRelationshipsCacheProvider.get(),
                (UpdateGroupCache) updateGroupCacheProvider.get(), (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get(),
                (AdQueueManager) adQueueManagerProvider.get());
    }

    /**
     * Stores the nine sources as given. A null source shows up only as a NullPointerException when
     * get() reaches it.
     */
    public static FetchGroupTimeline_Factory create(Provider timelineRepositoryProvider, Provider groupsRepositoryProvider,
                                                    Provider getUserRelationshipsProvider,
                                                    Provider getGroupRelationshipsProvider,
                                                    Provider groupRelationshipsCacheProvider,
                                                    Provider userRelationshipsCacheProvider,
                                                    Provider updateGroupCacheProvider,
                                                    Provider registerVideoAttachmentsProvider, Provider adQueueManagerProvider) {
        return new FetchGroupTimeline_Factory(timelineRepositoryProvider, groupsRepositoryProvider, getUserRelationshipsProvider,
                getGroupRelationshipsProvider, groupRelationshipsCacheProvider, userRelationshipsCacheProvider, updateGroupCacheProvider,
                registerVideoAttachmentsProvider, adQueueManagerProvider);
    }

    /**
     * This is the typed counterpart of get() and works without any source. Because get() casts
     * before calling, a mismatch between get()'s argument order and this list fails to compile.
     */
    public static FetchGroupTimeline newInstance(TimelineRepository timelineRepository, GroupsRepository groupsRepository,
                                                 GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
                                                 GroupRelationshipStore groupRelationshipsCache,
                                                 UserRelationshipsCache userRelationshipsCache,
                                                 UpdateGroupCache updateGroupCache,
                                                 VideoAttachmentRegistrar registerVideoAttachments, AdQueueManager adQueueManager) {
        return new FetchGroupTimeline(timelineRepository, groupsRepository, getUserRelationships, getGroupRelationships,
                groupRelationshipsCache, userRelationshipsCache, updateGroupCache,
                registerVideoAttachments, adQueueManager);
    }
}
