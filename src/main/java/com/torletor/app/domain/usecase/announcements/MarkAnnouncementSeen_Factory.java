package com.torletor.app.domain.usecase.announcements;

import app.announcements.usecase.MarkAnnouncementSeen;

import app.data.repository.AnnouncementsRepository;

import oe.d_2;

/**
 * Builds a MarkAnnouncementSeen from one upstream source. The source is read in get(), not when
 * the factory is created.
 */
public final class MarkAnnouncementSeen_Factory implements d_2 {
    private final d_2 announcementsRepositoryProvider;

    private MarkAnnouncementSeen_Factory(d_2 announcementsRepositoryProvider) {
        this.announcementsRepositoryProvider = announcementsRepositoryProvider;
    }

    @Override
    public MarkAnnouncementSeen get() {
        // Each call builds a new MarkAnnouncementSeen. If the source yields something other than
        // an AnnouncementsRepository, the cast throws ClassCastException.
        return newInstance((AnnouncementsRepository) announcementsRepositoryProvider.get());
    }

    public static MarkAnnouncementSeen_Factory create(d_2 announcementsRepositoryProvider) {
        return new MarkAnnouncementSeen_Factory(announcementsRepositoryProvider);
    }

    /**
     * Direct construction path that bypasses the source field.
     */
    public static MarkAnnouncementSeen newInstance(AnnouncementsRepository announcementsRepository) {
        return new MarkAnnouncementSeen(announcementsRepository);
    }
}
