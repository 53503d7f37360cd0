/*
 * Builds MarkAnnouncementSeen objects from an AnnouncementsRepository source: create() stores the
 * source, and each get() reads it and passes the result to newInstance for a new instance.
 */
package com.torletor.app.domain.usecase.announcements;

import app.announcements.usecase.MarkAnnouncementSeen;

import app.data.repository.AnnouncementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAnnouncementSeen_Factory implements Factory<MarkAnnouncementSeen> {
    private final Provider<AnnouncementsRepository> announcementsRepositoryProvider;

    private MarkAnnouncementSeen_Factory(Provider<AnnouncementsRepository> announcementsRepositoryProvider) {
        this.announcementsRepositoryProvider = announcementsRepositoryProvider;
    }

    @Override
    public MarkAnnouncementSeen get() {
        return newInstance(announcementsRepositoryProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory. The source is not
     * checked, so a null one fails with NullPointerException only once get() runs.
     */
    public static MarkAnnouncementSeen_Factory create(Provider<AnnouncementsRepository> announcementsRepositoryProvider) {
        return new MarkAnnouncementSeen_Factory(announcementsRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository skip the source, and get() ends here too.
     */
    public static MarkAnnouncementSeen newInstance(AnnouncementsRepository announcementsRepository) {
        return new MarkAnnouncementSeen(announcementsRepository);
    }
}
