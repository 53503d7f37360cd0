package com.torletor.app.domain.usecase.bottomsheets;

import timeline.TimelineRepository;

import app.dravatia.ToggleDravaTiaStatus;

import oe.d_2;

/**
 * Builds a ToggleDravaTiaStatus from a single source that must yield a TimelineRepository.
 */
public final class ToggleDravaTiaStatus_Factory implements d_2 {
    private final d_2 timelineRepositoryProvider;

    private ToggleDravaTiaStatus_Factory(d_2 timelineRepositoryProvider) {
        this.timelineRepositoryProvider = timelineRepositoryProvider;
    }

    @Override
    public ToggleDravaTiaStatus get() {
        // The source is read and cast on every call. A wrong type surfaces as ClassCastException
        // only when get() runs.
        return newInstance((TimelineRepository) timelineRepositoryProvider.get());
    }

    public static ToggleDravaTiaStatus_Factory create(d_2 timelineRepositoryProvider) {
        return new ToggleDravaTiaStatus_Factory(timelineRepositoryProvider);
    }

    /**
     * Bypasses the source and builds directly from a repository.
     */
    public static ToggleDravaTiaStatus newInstance(TimelineRepository timelineRepository) {
        return new ToggleDravaTiaStatus(timelineRepository);
    }
}
