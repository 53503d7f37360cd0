/*
 * Builds FetchGroupTimelineNext objects from seven collaborators: a timeline repository, build
 * info, user and group relationship lookups, a StatusRelationshipApplier, an AdQueueManager and a
 * VideoAttachmentRegistrar. create() stores one untyped source for each, in that order. get()
 * reads all seven, casts each result and passes them through newInstance to the constructor
 * unchanged. Nothing is cached, so every get() returns a new object.
 */
package com.torletor.app.domain.usecase.groups;

import timeline.TimelineRepository;

import app.usecase.accounts.GetUserRelationships;

import buildinfo.AppBuildInfo;

import ads.AdQueueManager;

import app.usecase.groups.FetchGroupTimelineNext;
import app.usecase.groups.GetGroupRelationships;

import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;
import app.usecase.status.StatusRelationshipApplier;

public final class FetchGroupTimelineNext_Factory implements Provider {
    /**
     * Each of the seven fields is a raw Provider, and only the matching cast in get() fixes which
     * type it must yield.
     */
    private final Provider timelineRepositoryProvider;

    private final Provider appBuildInfoProvider;


    private final Provider getUserRelationshipsProvider;

    private final Provider getGroupRelationshipsProvider;

    /**
     * Read in get() as a StatusRelationshipApplier, the fifth argument.
     */
    private final Provider setupStatusOverlaysProvider;


    /**
     * Here the ad queue source comes before the video registrar, the reverse of the first-page
     * group timeline factory.
     */
    private final Provider adQueueManagerProvider;

    private final Provider registerVideoAttachmentsProvider;

    /**
     * Every parameter has type Provider, so swapping two compiles silently. The order here must match
     * create() and the casts in get().
     */
    private FetchGroupTimelineNext_Factory(Provider timelineRepositoryProvider, Provider appBuildInfoProvider, Provider getUserRelationshipsProvider,
                                          Provider getGroupRelationshipsProvider, Provider setupStatusOverlaysProvider,
                                          Provider adQueueManagerProvider, Provider registerVideoAttachmentsProvider) {
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.appBuildInfoProvider = appBuildInfoProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
        this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
        this.setupStatusOverlaysProvider = setupStatusOverlaysProvider;
        this.adQueueManagerProvider = adQueueManagerProvider;
        this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    }

    @Override
    public FetchGroupTimelineNext get() {
        // Sources are read left to right in field order. If one throws, including a
        // ClassCastException from its cast, the later ones are never read and nothing is built. A
        // null from a source passes its cast and reaches the constructor.
        return newInstance((TimelineRepository) timelineRepositoryProvider.get(), (AppBuildInfo) appBuildInfoProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(),
                (StatusRelationshipApplier) setupStatusOverlaysProvider.get(), (AdQueueManager) adQueueManagerProvider.get(), (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get());
    }

    public static FetchGroupTimelineNext_Factory create(Provider timelineRepositoryProvider, Provider appBuildInfoProvider,
                                                        Provider getUserRelationshipsProvider,
                                                        Provider getGroupRelationshipsProvider, Provider setupStatusOverlaysProvider,
                                                        Provider adQueueManagerProvider, Provider registerVideoAttachmentsProvider) {
        return new FetchGroupTimelineNext_Factory(timelineRepositoryProvider, appBuildInfoProvider, getUserRelationshipsProvider,
                getGroupRelationshipsProvider, setupStatusOverlaysProvider, adQueueManagerProvider, registerVideoAttachmentsProvider);
    }

    /**
     * Because get() casts before calling, a mismatch between get()'s order and this typed list
     * fails to compile. Callers holding all seven objects can build one here without any source.
     */
    public static FetchGroupTimelineNext newInstance(TimelineRepository timelineRepository,
                                                     AppBuildInfo appBuildInfo,
                                                     GetUserRelationships getUserRelationships,
                                                     GetGroupRelationships getGroupRelationships,
                                                     StatusRelationshipApplier setupStatusOverlays,
                                                     AdQueueManager adQueueManager,
                                                     VideoAttachmentRegistrar registerVideoAttachments) {
        return new FetchGroupTimelineNext(timelineRepository, appBuildInfo, getUserRelationships, getGroupRelationships,
                setupStatusOverlays, adQueueManager, registerVideoAttachments);
    }
}
