/*
 * Turns one untyped source into ToggleDravaTiaStatus objects: create() keeps the source, and each
 * get() reads it and passes the result to newInstance for a fresh instance.
 */
package com.torletor.app.domain.usecase.bottomsheets;

import timeline.TimelineRepository;

import app.dravatia.ToggleDravaTiaStatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ToggleDravaTiaStatus from a single source that must yield a TimelineRepository.
 */
public final class ToggleDravaTiaStatus_Factory implements Factory<ToggleDravaTiaStatus> {
    private final Provider timelineRepositoryProvider;

    private ToggleDravaTiaStatus_Factory(Provider timelineRepositoryProvider) {
        this.timelineRepositoryProvider = timelineRepositoryProvider;
    }

    @Override
    public ToggleDravaTiaStatus get() {
        // The field is a raw Provider, so the type is checked only here at run time. A wrong
        // object throws ClassCastException, while null passes the cast and reaches the
        // constructor.
        return newInstance((TimelineRepository) timelineRepositoryProvider.get());
    }

    public static ToggleDravaTiaStatus_Factory create(Provider timelineRepositoryProvider) {
        return new ToggleDravaTiaStatus_Factory(timelineRepositoryProvider);
    }

    public static ToggleDravaTiaStatus newInstance(TimelineRepository timelineRepository) {
        return new ToggleDravaTiaStatus(timelineRepository);
    }
}
