package com.torletor.app.domain.usecase.announcements;

import app.announcements.usecase.GetAnnouncements;

import app.data.repository.AnnouncementsRepository;

import oe.d_2;

/**
 * Builds a GetAnnouncements from one upstream source. The source is read only in get(), never in
 * create(), so a badly wired source fails on first use rather than at setup.
 */
public final class GetAnnouncements_Factory implements d_2 {
    private final d_2 announcementsRepositoryProvider;

    private GetAnnouncements_Factory(d_2 announcementsRepositoryProvider) {
        this.announcementsRepositoryProvider = announcementsRepositoryProvider;
    }

    @Override
    public GetAnnouncements get() {
        // Each call builds a new GetAnnouncements. A source yielding anything but an
        // AnnouncementsRepository throws ClassCastException here.
        return newInstance((AnnouncementsRepository) announcementsRepositoryProvider.get());
    }

    public static GetAnnouncements_Factory create(d_2 announcementsRepositoryProvider) {
        return new GetAnnouncements_Factory(announcementsRepositoryProvider);
    }

    /**
     * Lets a caller pass a repository directly, with no upstream source involved.
     */
    public static GetAnnouncements newInstance(AnnouncementsRepository announcementsRepository) {
        return new GetAnnouncements(announcementsRepository);
    }
}
