/*
 * Same shape as the other HiltModules holders: a KeyModule whose KeySet-tagged provide always
 * returns true, an empty BindsModule, and only private constructors throughout.
 */
package com.torletor.app.features.predictions.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RetruthedPredictionOverflowViewModel_HiltModules {
    private RetruthedPredictionOverflowViewModel_HiltModules() {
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
