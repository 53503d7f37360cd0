package com.torletor.app.domain.usecase.bottomsheets;

import app.dravatia.ToggleDravaTiaStatusHolder;
import app.dravatia.ToggleDravaTiaStatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, get() yields a ToggleDravaTiaStatusHolder wrapping a ToggleDravaTiaStatus,
 * not any other interactor type.
 */
public final class DravaTiaBottomSheetInteractors_Factory implements Factory<ToggleDravaTiaStatusHolder> {
    private final Provider toggleDravaTiaStatusProvider;

    private DravaTiaBottomSheetInteractors_Factory(Provider toggleDravaTiaStatusProvider) {
        this.toggleDravaTiaStatusProvider = toggleDravaTiaStatusProvider;
    }

    @Override
    public ToggleDravaTiaStatusHolder get() {
        // A new holder is built per call. The source must yield a ToggleDravaTiaStatus or the cast
        // throws ClassCastException.
        return newInstance((ToggleDravaTiaStatus) toggleDravaTiaStatusProvider.get());
    }

    public static DravaTiaBottomSheetInteractors_Factory create(Provider toggleDravaTiaStatusProvider) {
        return new DravaTiaBottomSheetInteractors_Factory(toggleDravaTiaStatusProvider);
    }

    /**
     * Wraps the given ToggleDravaTiaStatus in a fresh ToggleDravaTiaStatusHolder.
     */
    public static ToggleDravaTiaStatusHolder newInstance(ToggleDravaTiaStatus toggleDravaTiaStatus) {
        return new ToggleDravaTiaStatusHolder(toggleDravaTiaStatus);
    }
}
