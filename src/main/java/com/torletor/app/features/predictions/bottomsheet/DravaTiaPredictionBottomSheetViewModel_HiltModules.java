/*
 * Nests an empty BindsModule and a KeyModule whose static provide method, tagged
 * HiltViewModelMap.KeySet, always returns true. Every constructor here is private, so outside code
 * creates no instances.
 */
package com.torletor.app.features.predictions.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DravaTiaPredictionBottomSheetViewModel_HiltModules {
    private DravaTiaPredictionBottomSheetViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
