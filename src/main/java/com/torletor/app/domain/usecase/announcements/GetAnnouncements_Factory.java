/*
 * Supplies GetAnnouncements objects on request: create() keeps a repository source, and each get()
 * pulls one AnnouncementsRepository from it and hands it to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() yields a new GetAnnouncements.
 */
package com.torletor.app.domain.usecase.announcements;

import app.announcements.usecase.GetAnnouncements;

import app.data.repository.AnnouncementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnnouncements_Factory implements Factory<GetAnnouncements> {
    private final Provider<AnnouncementsRepository> announcementsRepositoryProvider;

    private GetAnnouncements_Factory(Provider<AnnouncementsRepository> announcementsRepositoryProvider) {
        this.announcementsRepositoryProvider = announcementsRepositoryProvider;
    }

    @Override
    public GetAnnouncements get() {
        // The source is asked again on each call, so whether two instances share a repository
        // depends only on what that source returns.
        return newInstance(announcementsRepositoryProvider.get());
    }

    public static GetAnnouncements_Factory create(Provider<AnnouncementsRepository> announcementsRepositoryProvider) {
        return new GetAnnouncements_Factory(announcementsRepositoryProvider);
    }

    public static GetAnnouncements newInstance(AnnouncementsRepository announcementsRepository) {
        return new GetAnnouncements(announcementsRepository);
    }
}
