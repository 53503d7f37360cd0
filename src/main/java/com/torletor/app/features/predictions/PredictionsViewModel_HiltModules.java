/*
 * Nests an empty BindsModule and a KeyModule whose provide method, tagged HiltViewModelMap.KeySet,
 * always returns true. Private constructors block instantiation from outside.
 */
package com.torletor.app.features.predictions;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PredictionsViewModel_HiltModules {
    private PredictionsViewModel_HiltModules() {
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
